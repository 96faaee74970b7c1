package com.ralmeren.ioscolorwidgets;

/** A rollout assignment (its data is RolloutEntryData). */
public abstract class RolloutEntry {
}
