package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;

import com.ralmeren.ioscolorwidgets.R;

import java.util.ArrayList;

/**
 * Holds the three widget size choices of the size picker, in the order of the "SML" values:
 * 0 Small, 1 Medium, 2 Long. The names come from the app's strings, so they follow the language.
 */
public class List_numberpicer {

    private int id;
    private String name;

    public static ArrayList<List_numberpicer> LanguageArrayList;

    public List_numberpicer(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static ArrayList<List_numberpicer> getLanguageArrayList() {
        return LanguageArrayList;
    }

    /** Must run before getLanguageArrayList or languageNames; calling it again rebuilds the list. */
    public static void initLanguages(Context context) {
        LanguageArrayList = new ArrayList<>();
        LanguageArrayList.add(new List_numberpicer(0, context.getString(R.string.Small_)));
        LanguageArrayList.add(new List_numberpicer(1, context.getString(R.string.Medium__)));
        LanguageArrayList.add(new List_numberpicer(2, context.getString(R.string.Long_)));
    }

    /** The names in list order, for NumberPicker.setDisplayedValues. */
    public static String[] languageNames() {
        String[] names = new String[LanguageArrayList.size()];
        for (int i = 0; i < LanguageArrayList.size(); i++) {
            names[i] = LanguageArrayList.get(i).name;
        }
        return names;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
