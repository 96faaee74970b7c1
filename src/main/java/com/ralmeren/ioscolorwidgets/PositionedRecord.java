/*
 * Immutable value bundling a timestamp, a GeoPoint payload, a Direction, latitude and longitude,
 * and integer flags. All of them are set once in the constructor and exposed as public final
 * fields.
 */
package com.ralmeren.ioscolorwidgets;

public final class PositionedRecord {
    public final long timestamp;
    public final GeoPoint payload;
    public final Direction location;
    public final double latitude;
    public final double longitude;
    public final int flags;

    public PositionedRecord(long timestamp, GeoPoint payload, Direction location, double latitude, double longitude, int flags) {
        this.timestamp = timestamp;
        this.payload = payload;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.flags = flags;
    }
}
