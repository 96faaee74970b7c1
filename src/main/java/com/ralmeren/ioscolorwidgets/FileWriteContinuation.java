/*
 * Saved state of a suspended SuspendTarget.run call: the fields keep the streams, file and target
 * across a suspension, and invokeSuspend stores the resumed value and re-enters run with this
 * object.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.File;
import java.io.FileOutputStream;

public final class FileWriteContinuation extends ContinuationBase {
    public FileOutputStream fileOut;
    public File file;
    public int label;
    public final SuspendTarget owner;
    public Object result;
    public FileOutputStream tempOut;
    public SuspendTarget writer;

    public FileWriteContinuation(SuspendTarget suspendTarget, Continuation continuation) {
        super(continuation);
        this.owner = suspendTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling run again, leaving the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
