/*
 * Work request builder whose spec names WorkManager's OverwritingInputMerger by class name, so
 * that merger combines the inputs from prerequisite work.
 */
package com.ralmeren.ioscolorwidgets;

import androidx.work.OverwritingInputMerger;

public final class OverwritingInputMergerSpec extends WorkRequestBuilder {
    public OverwritingInputMergerSpec(Class cls) {
        super(cls);
        this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
    }
}
