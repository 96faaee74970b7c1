package com.ralmeren.ioscolorwidgets;

/** Something an EventHandler handles. */
public class Event {
}
