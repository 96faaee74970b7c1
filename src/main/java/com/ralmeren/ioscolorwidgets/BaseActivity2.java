package com.ralmeren.ioscolorwidgets;

/** BaseActivity under the name the language screen extends. */
public class BaseActivity2 extends BaseActivity {
}
