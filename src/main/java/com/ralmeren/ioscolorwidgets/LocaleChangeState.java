package com.ralmeren.ioscolorwidgets;

/** A screen's language state: the locale it was built with, its activity, and a change underway. */
public final class LocaleChangeState {
    public Object locale;
    public Object activity;
    public boolean changing;
}
