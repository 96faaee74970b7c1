package com.ralmeren.ioscolorwidgets;

import java.util.UUID;

/** Starts a work request for a worker class: a fresh id and the spec that describes it. */
public abstract class WorkRequestBuilder {
    public final UUID id;
    public final ActionItem workSpec;

    public WorkRequestBuilder(Class workerClass) {
        this.id = UUID.randomUUID();
        this.workSpec = new ActionItem(id.toString(), workerClass.getName());
    }
}
