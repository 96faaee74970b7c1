/*
 * Holds a batch's log requests and refuses a null list at construction with a NullPointerException
 * naming the field.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.List;

/** The log requests of a batch. */
public final class LogRequestBatchImpl extends LogRequestBatch {
    public final List logRequests;

    public LogRequestBatchImpl(List logRequests) {
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        }
        this.logRequests = logRequests;
    }
}
