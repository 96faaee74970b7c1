package com.ralmeren.ioscolorwidgets;

import androidx.work.WorkInfo;

/** The stored description of one unit of work: its id (name), worker class, input merger and state. */
public final class ActionItem {
    public final String name;
    public final String workerClassName;
    public String inputMergerClassName;
    public WorkInfo.State state = WorkInfo.State.ENQUEUED;

    public ActionItem(String name, String workerClassName) {
        this.name = name;
        this.workerClassName = workerClassName;
    }
}
