/*
 * Handles clicks on the feedback screen, with the behavior chosen by an action code fixed at
 * construction. Code 0 goes back, and codes 1 to 5 each toggle one category flag on the activity,
 * restyle its chip and then call the activity's submit-button update. Any other code acts as
 * submit. Submit is debounced, checks the text and that a category is chosen, builds an email body
 * with the categories, star text and device details, finishes the activity and opens a mail app.
 * If no handler accepts the first intent, it retries with a multi-send intent. All state lives in
 * the activity's fields.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.ralmeren.ioscolorwidgets.All_Activity.Feedback_Activity;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Keeps no state beyond its activity and code; the toggles and the debounce timestamp are fields
 * of the activity, so every listener on the same activity reads and writes the same values.
 */
public final class FeedbackClickListener implements View.OnClickListener {
   public final   Feedback_Activity activity;
    /**
     * Picks the branch in onClick: 0 goes back, 1 to 5 toggle a category, and any other value
     * submits.
     */
    public  final   int action;

    public FeedbackClickListener(Feedback_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Each toggle flips its flag and swaps the chip between gray with black text (off)
                // and blue with white text (on); for example, the first tap on an off chip sets
                // the flag to true and turns it blue.
                if (activity.checkedDownload) {
                    activity.checkedDownload = false;
                    activity.downloadImgText.setBackground(activity.getResources().getDrawable(R.drawable.gray_roungbg));
                    activity.downloadImgText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    activity.checkedDownload = true;
                    activity.downloadImgText.setBackground(activity.getResources().getDrawable(R.drawable.blue_round));
                    activity.downloadImgText.setTextColor(activity.getResources().getColor(R.color.white));
                }

                // Runs after the flag has changed, so it sees the new value.
                Feedback_Activity.updateSubmitButton(activity);
                break;
            case 2:
                // Same toggle pattern as above, for the too-many-ads flag and chip.
                if (activity.checkedTooManyAds) {
                    activity.checkedTooManyAds = false;
                    activity.tooManyAdsText.setBackground(activity.getResources().getDrawable(R.drawable.gray_roungbg));
                    activity.tooManyAdsText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    activity.checkedTooManyAds = true;
                    activity.tooManyAdsText.setBackground(activity.getResources().getDrawable(R.drawable.blue_round));
                    activity.tooManyAdsText.setTextColor(activity.getResources().getColor(R.color.white));
                }

                Feedback_Activity.updateSubmitButton(activity);
                break;
            case 3:
                // Same toggle pattern, for the bugs flag and chip.
                if (activity.checkedBugs) {
                    activity.checkedBugs = false;
                    activity.bugsText.setBackground(activity.getResources().getDrawable(R.drawable.gray_roungbg));
                    activity.bugsText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    activity.checkedBugs = true;
                    activity.bugsText.setBackground(activity.getResources().getDrawable(R.drawable.blue_round));
                    activity.bugsText.setTextColor(activity.getResources().getColor(R.color.white));
                }

                Feedback_Activity.updateSubmitButton(activity);
                break;
            case 4:
                // Same toggle pattern, for the low-quality flag and chip.
                if (activity.checkedLowQuality) {
                    activity.checkedLowQuality = false;
                    activity.lowQualityText.setBackground(activity.getResources().getDrawable(R.drawable.gray_roungbg));
                    activity.lowQualityText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    activity.checkedLowQuality = true;
                    activity.lowQualityText.setBackground(activity.getResources().getDrawable(R.drawable.blue_round));
                    activity.lowQualityText.setTextColor(activity.getResources().getColor(R.color.white));
                }

                Feedback_Activity.updateSubmitButton(activity);
                break;
            case 5:
                // Same toggle pattern, for the other flag and chip.
                if (activity.checkedOther) {
                    activity.checkedOther = false;
                    activity.otherText.setBackground(activity.getResources().getDrawable(R.drawable.gray_roungbg));
                    activity.otherText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    activity.checkedOther = true;
                    activity.otherText.setBackground(activity.getResources().getDrawable(R.drawable.blue_round));
                    activity.otherText.setTextColor(activity.getResources().getColor(R.color.white));
                }

                Feedback_Activity.updateSubmitButton(activity);
                break;

            // Every action code outside 0 to 5 lands here and acts as submit.
            default:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - activity.timestamp >= 1000L) {
                    // The timestamp is set before any validation, so even a rejected tap starts a
                    // new window. For example, with taps at 0 ms, 600 ms and 1000 ms, the second
                    // is dropped because 600 is less than 1000, and the third passes.
                    activity.timestamp = SystemClock.elapsedRealtime();

                    // The checks run in order: empty text, then fewer than 6 characters, then no
                    // category selected. Each failure shows its own toast and sends nothing; for
                    // example, five characters is rejected and six passes.
                    if (!activity.feedbackEdit.getText().toString().isEmpty()) {
                        if (activity.feedbackEdit.length() < 6) {
                            Toast.makeText(activity, R.string.text_should, Toast.LENGTH_SHORT).show();
                        } else if (activity.checkedDownload || activity.checkedTooManyAds || activity.checkedBugs || activity.checkedLowQuality || activity.checkedOther) {
                            // Set before finish() and the email launch; this branch never resets
                            // the static flag.
                            AppOpenManagerNew_Widget.isShowingAd = true;

                            Toast.makeText(activity, R.string.feedback_submit, Toast.LENGTH_SHORT).show();

                            // The text is read before finish(). The rest of this branch still uses
                            // the activity's fields and context, because finish only schedules the
                            // close.
                            String feedback = activity.feedbackEdit.getText().toString();
                            activity.finish();

                            // Stays empty if the package lookup fails, so the summary then ends
                            // with "AppVersion)" and no number.
                            String appVersionName = "";
                            try {
                                String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                                appVersionName = "v" + versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            // Body layout: the user's text, a blank line, one line for each
                            // selected category in a fixed order, the optional star text, then a
                            // device summary in parentheses.
                            StringBuffer buffer = new StringBuffer();
                            buffer.append(feedback);
                            buffer.append("\n\n");
                            if (activity.checkedDownload) {
                                buffer.append("Widget tutorial\n");
                            }
                            if (activity.checkedTooManyAds) {
                                buffer.append("Widget issue\n");
                            }
                            if (activity.checkedBugs) {
                                buffer.append("Bugs\n");
                            }
                            if (activity.checkedLowQuality) {
                                buffer.append("User experience\n");
                            }
                            if (activity.checkedOther) {
                                buffer.append("Other\n");
                            }
                            // When starText is null it is skipped and no extra line is added.
                            if (activity.starText != null) {
                                buffer.append("\n" + activity.starText);
                            }
                            buffer.append("\n\n\n\nDevice Info:= ");
                            buffer.append("(App " + MainApplication.appname);
                            buffer.append(", Model " + Build.MODEL);
                            buffer.append(", OS v" + Build.VERSION.RELEASE);
                            buffer.append(", Screen ");
                            // Screen size as width x height in pixels, for example 1080x2400.
                            buffer.append(activity.getResources().getDisplayMetrics().widthPixels + "x" + activity.getResources().getDisplayMetrics().heightPixels);
                            buffer.append(", ");
                            Locale localeDefault = Locale.getDefault();
                            // Language and country codes joined by " _ ", for example "en _ US".
                            buffer.append(localeDefault.getLanguage() + " _ " + localeDefault.getCountry());
                            buffer.append(", ");
                            // Short standard-time zone name, since daylight is passed as false.
                            buffer.append(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
                            buffer.append(",AppVersion" + appVersionName);
                            buffer.append(")");
                            System.out.println(buffer.toString());
                            String emailSubject = MainApplication.appname;
                            try {
                                // First attempt: a SENDTO mailto intent to the fixed support
                                // address, with the app name as subject and the built body as
                                // text.
                                Intent intent = new Intent(Intent.ACTION_SENDTO);
                                intent.setData(Uri.parse("mailto:"));
                                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
                                intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                                intent.putExtra(Intent.EXTRA_TEXT, buffer.toString());

                                // Selected image URIs are copied into a new list before being
                                // attached as EXTRA_STREAM; with none selected, the type is set to
                                // text/plain.
                                ArrayList<Uri> imagesUris = activity.adapter.selectedImages;
                                if (imagesUris != null && !imagesUris.isEmpty()) {
                                    ArrayList<Uri> uris = new ArrayList<>(imagesUris);
                                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                    intent.setType("image/*");
                                } else {
                                    intent.setType("text/plain");
                                }
                                // setData clears the type set above, so the intent stays a plain
                                // mailto: request that mail handlers resolve.
                                intent.setData(Uri.parse("mailto:"));

                                // Prefers the Gmail app, then the stock email app, whichever has a
                                // launch intent. If neither does, no package is set and the system
                                // resolves the handler.
                                if (activity.getPackageManager().getLaunchIntentForPackage("com.google.android.gm") != null) {
                                    intent.setPackage("com.google.android.gm");
                                } else if (activity.getPackageManager().getLaunchIntentForPackage("com.android.email") != null) {
                                    intent.setPackage("com.android.email");
                                }
                                // Throws ActivityNotFoundException when nothing can handle the
                                // intent, which moves control to the fallback below.
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException ex1) {
                                // No handler for SENDTO: retry with a multi-send intent
                                try {
                                    ex1.printStackTrace();
                                    Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                    emailIntent.setType("application/octet-stream");
                                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                                    emailIntent.putExtra(Intent.EXTRA_TEXT, buffer.toString());

                                    ArrayList<Uri> imagesUris = activity.adapter.selectedImages;
                                    if (imagesUris != null && !imagesUris.isEmpty()) {
                                        ArrayList<Uri> uris = new ArrayList<>(imagesUris);
                                        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                        emailIntent.setType("image/*");
                                    } else {
                                        emailIntent.setType("text/plain");
                                    }

                                    // Uses the same package preference as the first attempt.
                                    if (activity.getPackageManager().getLaunchIntentForPackage("com.google.android.gm") != null) {
                                        emailIntent.setPackage("com.google.android.gm");
                                    } else if (activity.getPackageManager().getLaunchIntentForPackage("com.android.email") != null) {
                                        emailIntent.setPackage("com.android.email");
                                    }
                                    // If this also finds no handler, the error is only printed.
                                    // The activity is already finishing, so no toast appears.
                                    activity.startActivity(emailIntent);
                                } catch (ActivityNotFoundException ex2) {
                                    ex2.printStackTrace();
                                }
                            }
                        } else {
                            // Reached when the text has at least 6 characters but none of the five
                            // categories is selected.
                            Toast feedbackToast = Toast.makeText(activity, activity.getResources().getString(R.string.feedback), Toast.LENGTH_SHORT);
                            feedbackToast.show();
                        }
                    } else {
                        // Reached when the feedback text is empty.
                        Toast feedbackEmptyToast = Toast.makeText(activity, activity.getResources().getString(R.string.feedback_empty), Toast.LENGTH_SHORT);
                        feedbackEmptyToast.show();
                    }
                }
                break;
        }
    }
}
