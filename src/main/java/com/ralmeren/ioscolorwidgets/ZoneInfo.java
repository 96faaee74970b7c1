package com.ralmeren.ioscolorwidgets;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/** A time zone by id, backed by the platform's zone rules. */
public final class ZoneInfo {
    public static final ZoneInfo UTC = new ZoneInfo("UTC");
    private static final KeyedRegistry PROVIDER = new KeyedRegistry() {
        private final Set ids = Collections.unmodifiableSet(new TreeSet(ZoneId.getAvailableZoneIds()));

        @Override
        public ZoneInfo findEntry(String key) {
            return ids.contains(key) ? new ZoneInfo(key) : null;
        }

        @Override
        public Set getKeys() {
            return ids;
        }
    };

    public final String id;

    private ZoneInfo(String id) {
        this.id = id;
    }

    /** The registry of known zone ids. */
    public static KeyedRegistry getProvider() {
        return PROVIDER;
    }

    /** The zone with this id; "UTC" gives UTC and an unknown id throws IllegalArgumentException. */
    public static ZoneInfo forId(String id) {
        if (id == null || "UTC".equals(id)) {
            return UTC;
        }
        ZoneInfo zone = PROVIDER.findEntry(id);
        if (zone == null) {
            throw new IllegalArgumentException("The datetime zone id '" + id + "' is not recognised");
        }
        return zone;
    }

    /** Milliseconds to add to UTC to get local time at instant. */
    public int getOffset(long instant) {
        return ZoneId.of(id).getRules().getOffset(Instant.ofEpochMilli(instant)).getTotalSeconds() * 1000;
    }

    @Override
    public String toString() {
        return id;
    }
}
