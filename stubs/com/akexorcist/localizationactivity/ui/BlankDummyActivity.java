// Stand-in for akexorcist's Localization library (not served by any registry here): only the blank
// activity that a language change opens for a moment; it closes itself at once.
package com.akexorcist.localizationactivity.ui;

import android.app.Activity;
import android.os.Bundle;

public class BlankDummyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
