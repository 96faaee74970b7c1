package com.ralmeren.ioscolorwidgets;

import android.view.WindowInsets;

/**
 * Insets type bits: 1 status bars, 2 navigation bars, 4 caption bar, 8 IME, 16 system gestures,
 * 32 mandatory system gestures, 64 tappable element, 128 display cutout.
 */
public final class InsetsTypeMask {
    private InsetsTypeMask() {
    }

    /** Turns a mask of these bits into the platform's WindowInsets.Type mask. */
    public static int toPlatformTypeMask(int typeMask) {
        int result = 0;
        for (int bit = 1; bit <= 128; bit <<= 1) {
            if ((typeMask & bit) == 0) {
                continue;
            }
            switch (bit) {
                case 1: result |= WindowInsets.Type.statusBars(); break;
                case 2: result |= WindowInsets.Type.navigationBars(); break;
                case 4: result |= WindowInsets.Type.captionBar(); break;
                case 8: result |= WindowInsets.Type.ime(); break;
                case 16: result |= WindowInsets.Type.systemGestures(); break;
                case 32: result |= WindowInsets.Type.mandatorySystemGestures(); break;
                case 64: result |= WindowInsets.Type.tappableElement(); break;
                default: result |= WindowInsets.Type.displayCutout(); break;
            }
        }
        return result;
    }
}
