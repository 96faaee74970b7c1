package com.ralmeren.ioscolorwidgets;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/** A named app with its application id and its components by type. */
public final class AppContainer {
    public final String name;
    public final String applicationId;
    public final Map components;

    public AppContainer(String name, String applicationId, Map components) {
        this.name = name;
        this.applicationId = applicationId;
        this.components = components;
    }

    /** The key the app's stored settings are kept under: name and application id, each URL-safe Base64, joined by '+'. */
    public String getPersistenceKey() {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString(name.getBytes(StandardCharsets.UTF_8)) + "+"
                + encoder.encodeToString(applicationId.getBytes(StandardCharsets.UTF_8));
    }
}
