package com.ralmeren.ioscolorwidgets;

/** BaseActivity under the name the consent screen extends. */
public class BaseThemedActivity extends BaseActivity {
}
