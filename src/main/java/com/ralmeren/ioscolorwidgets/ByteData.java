package com.ralmeren.ioscolorwidgets;

/** The bytes a reader reads (see ByteSequence). */
public abstract class ByteData extends ByteBlock {
}
