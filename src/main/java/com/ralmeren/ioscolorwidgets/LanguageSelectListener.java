package com.ralmeren.ioscolorwidgets;

import com.ralmeren.ioscolorwidgets.modelclass.Language_model;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

/** Told by the language list when the user picks a language: stores it as the app's language. */
public interface LanguageSelectListener {
    default void onLanguageSelected(Language_model language) {
        MainApplication.getPrefManager().setLanguage(language.getL_code());
    }
}
