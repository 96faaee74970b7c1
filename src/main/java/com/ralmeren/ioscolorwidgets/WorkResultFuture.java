package com.ralmeren.ioscolorwidgets;

/** The future of a unit of work's result. */
public final class WorkResultFuture extends AbstractFuture {
}
