/*
 * Reads the current value of a PreferencesFlow and passes it through a DefaultSettingsMapper.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.Map;

/** A PreferencesFlow with each value passed through mapper. */
public final class FlowMapper {
    public final PreferencesFlow source;
    public final DefaultSettingsMapper mapper;

    public FlowMapper(PreferencesFlow source, DefaultSettingsMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    /**
     * An IOException from source.first propagates unchanged, and the mapper is not called.
     */
    public Map first() throws IOException {
        return mapper.map(source.first());
    }
}
