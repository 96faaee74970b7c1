/*
 * One selectable language row holding two names, a code, a flag int and a checked state.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

public class Language_model {


    private int flag;
    private boolean checklanguage;
    public String languagein;
    private String languagename;
    private String L_code;

    /**
     * Arguments go name, languagein text, code, flag; checked starts false and only
     * setlanguageCheck changes it.
     */
    public Language_model(String languagename,String Languagein, String L_code, int flag) {

        this.languagename  = languagename;
        this.languagein = Languagein;
        this.L_code = L_code;
        this.flag = flag;
    }




    public  boolean islanguageCheck() {
        return checklanguage;
    }

    public void setlanguageCheck(boolean checklang) {
        checklanguage = checklang;
    }

    public String getLanguagename() {

        return languagename;
    }

    public int getFlag() {
        return flag;
    }

    public String getL_code() {


        return L_code;
    }
}
