/*
 * Setting request whose start() opens a RuntimeSettingPage for the activity given at construction;
 * each call builds a new page.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import com.ralmeren.ioscolorwidgets.BaseActivity3;

public class AllRequest implements SettingRequest {

    private final BaseActivity3 mActivity;

    public AllRequest(BaseActivity3 activity) {
        mActivity = activity;
    }

    @Override
    public void start() {
        new RuntimeSettingPage(mActivity).start();
    }
}
