package com.ralmeren.ioscolorwidgets;

/** A batch of log requests sent together (its data is LogRequestBatchImpl). */
public abstract class LogRequestBatch {
}
