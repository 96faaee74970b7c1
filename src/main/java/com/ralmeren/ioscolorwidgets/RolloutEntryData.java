package com.ralmeren.ioscolorwidgets;

/** A rollout assignment: the variant, the parameter it sets and the config template version. */
public final class RolloutEntryData extends RolloutEntry {
    public final Object rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutEntryData(Object rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
