/*
 * Holds a settings repository's upstream flow mapper and passes first() straight through to it, so
 * the first settings map comes from the upstream.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.Map;

/** The settings flow of a SettingsRepository (kind 0: its data flow). */
public final class SettingsFlow {
    public final FlowMapper upstream;
    public final SettingsRepository owner;
    public final int kind;

    public SettingsFlow(FlowMapper upstream, SettingsRepository owner, int kind) {
        this.upstream = upstream;
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Any IOException from the upstream read reaches the caller unchanged.
     */
    public Map first() throws IOException {
        return upstream.first();
    }
}
