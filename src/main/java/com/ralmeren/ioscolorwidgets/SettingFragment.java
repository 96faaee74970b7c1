/*
 * Builds the settings screen each time its view is created: it inflates the layout, logs an
 * analytics event, attaches a MenuClickListener to each of the five rows, and shows the installed
 * app's version name. The row views stay in fields after the view is returned.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

/**
 * Settings page. Each row gets a MenuClickListener whose index, 0 to 4, selects that row's
 * action.
 */
public class SettingFragment extends Fragment {
    public RelativeLayout lagoutLayout;
    public RelativeLayout returnLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout privacyPolicyLayout;
    public RelativeLayout feedbackLayout;
    public TextView versionText;

    public static boolean settingsFlag = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        String appName = SplashScreenActivity.appName;
        Bundle bundle = new Bundle();
        // Logged on every view creation with an empty parameter bundle.
        MainApplication.mFirebaseAnalytics.logEvent("SettingFragment_onCreateView", bundle);
        lagoutLayout = view.findViewById(R.id.loutlag);
        returnLayout = view.findViewById(R.id.retus);
        shareLayout = view.findViewById(R.id.shareapp);
        privacyPolicyLayout = view.findViewById(R.id.ppolicy);
        feedbackLayout = view.findViewById(R.id.feedback);
        versionText = view.findViewById(R.id.viriontext);

        // Each listener keeps a reference to this fragment along with its row index.
        lagoutLayout.setOnClickListener(new MenuClickListener(SettingFragment.this,0));
        returnLayout.setOnClickListener(new MenuClickListener(SettingFragment.this,1));
        shareLayout.setOnClickListener(new MenuClickListener(SettingFragment.this,2));
        privacyPolicyLayout.setOnClickListener(new MenuClickListener(SettingFragment.this,3));
        feedbackLayout.setOnClickListener(new MenuClickListener(SettingFragment.this,4));



        // The package lookup below goes through the fragment's host activity.
        Context context = SettingFragment.this.getActivity();
        // Shown as is if the package lookup throws NameNotFoundException.
        String appVesion = "N/A";
        try {
            appVesion = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionText.setText(appVesion);
        return view;
    }

}
