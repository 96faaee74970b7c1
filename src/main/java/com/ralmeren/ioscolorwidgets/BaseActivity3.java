package com.ralmeren.ioscolorwidgets;

import androidx.appcompat.app.AppCompatActivity;

/** The activity AllRequest opens the permission settings page from; every screen is one. */
public class BaseActivity3 extends AppCompatActivity {
}
