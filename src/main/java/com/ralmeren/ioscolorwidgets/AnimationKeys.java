package com.ralmeren.ioscolorwidgets;

public abstract class AnimationKeys {
    /**
     * One shared selector over these six key names; changing the list or its order changes what
     * every user of KEYS matches.
     */
    public static final FieldSelector KEYS =
            FieldSelector.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
