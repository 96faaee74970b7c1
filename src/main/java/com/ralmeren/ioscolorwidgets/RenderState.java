package com.ralmeren.ioscolorwidgets;

/** The list of completion handlers of a job in an incomplete state (see Stateful). */
public class RenderState {
}
