package com.ralmeren.ioscolorwidgets;

/** A MessageParseSchema as ProtoSchemas hands it out. */
public interface ProtoSchema extends MessageParseSchema {
}
