/*
 * Shows a consent screen with a privacy-policy line containing a tappable link, and a continue
 * area whose click is handled by RestartAction with code 5. Pressing back starts HomeActivity with
 * the "rating" extra set to false and finishes this screen, so it does not stay on the back stack.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmeren.ioscolorwidgets.BaseThemedActivity;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.RestartAction;

public class ContinueActivity extends BaseThemedActivity {
    public static final int initialValue = 0;
    public TextView policyText;
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        // False here tells HomeActivity that it was reached by backing out of this screen.
        intent.putExtra("rating", false);
        startActivity(intent);
        // Finishing removes this screen, so backing out of HomeActivity does not return here.
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue);
        getWindow().setStatusBarColor(getResources().getColor(R.color.lg_coloe));
        policyText = findViewById(R.id.tvpolicy);
        // Html.fromHtml turns the font, underline, bold and anchor markup into styled spans,
        // giving two colours and a link inside one TextView.
        policyText.setText(Html.fromHtml("<font color=#1B1B1B> By Tapping Continue, You Indicate That You Have Read Our </font> <font color=#268BFF><u><B><a href='https://policy.example/'>Privacy Policy</a></B></u></font>"));
        // Without LinkMovementMethod the anchor would be drawn as a link but would not respond to
        // taps.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        LinearLayout continueLayout = findViewById(R.id.conti);
        continueLayout.setOnClickListener(new RestartAction(this,5));
    }
}
