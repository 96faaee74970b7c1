/*
 * Plain mutable holder of media record fields with no behaviour; each field stays null, zero or
 * false until a caller sets it.
 */
package com.ralmeren.ioscolorwidgets;

import android.os.Bundle;

public final class RecordData {
    public Bundle extras;
    public String mediaId;
    public String title;
    public String subtitle;
    public String album;
    public String artist;
    public String uri;
    public long duration;
    public boolean isPlaying;
    public long position;
    public Bundle state;
    public long timestamp;
    public long bufferedPosition;
    public Object payload;
    public Bundle options;
}
