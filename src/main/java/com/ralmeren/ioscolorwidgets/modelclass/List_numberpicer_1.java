/*
 * Builds and exposes a shared two-entry temperature unit list: initLanguages fills the static list
 * with id 0 "°C" and id 1 "°F", and languageNames copies the names in order, giving {"°C", "°F"}.
 * initLanguages must run first, since the list stays null until then.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import java.util.ArrayList;

public class List_numberpicer_1 {

    private int id;
    private String name;

    public static ArrayList<List_numberpicer_1> LanguageArrayList_1;

    public List_numberpicer_1(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public  static ArrayList<List_numberpicer_1> getLanguageArrayList() {

        return LanguageArrayList_1;
    }



    public static void initLanguages(){
        // Each call replaces the list with a new one, so repeated calls never add duplicates.
        LanguageArrayList_1 = new ArrayList<>();

        List_numberpicer_1 languageModel = new List_numberpicer_1(0,"°C");
        LanguageArrayList_1.add(languageModel);

         languageModel = new List_numberpicer_1(1,"°F");
        LanguageArrayList_1.add(languageModel);

    }

    public static String[] languageNames() {

        String temperator[] = new String[LanguageArrayList_1.size()];
        for (int i = 0; i < LanguageArrayList_1.size(); i++) {
            temperator[i] = LanguageArrayList_1.get(i).name;
        }
        return temperator;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
