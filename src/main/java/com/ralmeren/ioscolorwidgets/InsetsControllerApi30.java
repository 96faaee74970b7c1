package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.WindowInsetsController;

/** Controls a window's system bars through the platform's controller (API 30 and up). */
public final class InsetsControllerApi30 {
    public final WindowInsetsController controller;

    public InsetsControllerApi30(View view) {
        this(view.getWindowInsetsController());
    }

    public InsetsControllerApi30(WindowInsetsController controller) {
        this.controller = controller;
    }
}
