/*
 * Runs a feedback form: five reason labels, a text field, a horizontal list of attached images and
 * a submit label. The public boolean flags are shared state, read by updateSubmitButton to colour
 * the submit label. Reason and action clicks go to FeedbackClickListener with codes 0 to 6, and
 * text changes go to FeedbackTextWatcher. Images picked elsewhere come back through
 * onActivityResult with request code 1 and are added to the adapter up to its limit. A star rating
 * is taken from the intent only when HomeActivity.reviewFlag is set, and the flag is then cleared.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.AnalyticsLogger;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.FeedbackAdapter;
import com.ralmeren.ioscolorwidgets.FeedbackClickListener;
import com.ralmeren.ioscolorwidgets.FeedbackTextWatcher;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

public class Feedback_Activity extends BaseActivity {
    public Feedback_Activity activityInstance;
    public ImageView backButton;
    public TextView tooManyAdsText, bugsText;
    public TextView downloadImgText, lowQualityText, otherText;

    public TextView submitText;
    public RecyclerView recyclerView;
    public EditText feedbackEdit;
    public String starText;
    public FeedbackAdapter adapter;
    /**
     * The five reason flags and hasFeedbackText together decide the submit label's appearance; all
     * start false, so the label starts gray.
     */
    public boolean checkedDownload = false, checkedTooManyAds = false, checkedBugs = false, checkedLowQuality = false, checkedOther = false, hasFeedbackText = false;
    public long timestamp = 0;


    /**
     * Only changes the label's look and never enables or disables it, so it must be called after
     * any flag changes. For example, hasFeedbackText true with only checkedBugs true gives blue
     * with white text, but hasFeedbackText false with all five reasons true stays gray.
     */
    public static void updateSubmitButton(Feedback_Activity activity) {
        if (activity.hasFeedbackText && (activity.checkedDownload || activity.checkedTooManyAds || activity.checkedBugs || activity.checkedLowQuality || activity.checkedOther)) {
            activity.submitText.setBackground(activity.getResources().getDrawable(R.drawable.blue_round));
            activity.submitText.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            activity.submitText.setBackground(activity.getResources().getDrawable(R.drawable.gray_roungbg));
            activity.submitText.setTextColor(activity.getResources().getColor(R.color.feedback_submit_text));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing result intent are all ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            FeedbackAdapter adapter = this.adapter;
            // If the list already holds maxImages entries, the new pick is dropped without notice.
            if (adapter.selectedImages.size() < adapter.maxImages) {
                adapter.selectedImages.add(selectedImage);
                // Rebinds the whole list so the new thumbnail appears.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_at);
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Feedback_Activity_onCreate");
        activityInstance = this;
        getWindow().setStatusBarColor(activityInstance.getResources().getColor(R.color.fd_coloe));
        backButton = findViewById(R.id.img_back);
        downloadImgText = findViewById(R.id.txt_download_img);
        tooManyAdsText = findViewById(R.id.txt_tomany_ads);
        bugsText = findViewById(R.id.txt_bugs);
        lowQualityText = findViewById(R.id.txt_low_quaility);
        otherText = findViewById(R.id.txt_other);
        submitText = findViewById(R.id.txt_submit);
        recyclerView = findViewById(R.id.recycleviewFeedBack);
        feedbackEdit = findViewById(R.id.edt_feedback);
        // Reading and clearing the flag together means the star extra is used once; without the
        // flag, starText stays null, and if the flag is set but the extra is missing it becomes
        // "0".
        if (HomeActivity.reviewFlag) {
            starText = String.valueOf(getIntent().getIntExtra("star", 0));
            HomeActivity.reviewFlag = false;
        }
        adapter = new FeedbackAdapter(this);
        // Horizontal and not reversed, so attached images run left to right in the order they were
        // added.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Code 0 is back; codes 1 to 5 map to the five reason labels in the order they are
        // assigned here.
        backButton.setOnClickListener(new FeedbackClickListener(this,0));
        downloadImgText.setOnClickListener(new FeedbackClickListener(this,1));
        tooManyAdsText.setOnClickListener(new FeedbackClickListener(this,2));
        bugsText.setOnClickListener(new FeedbackClickListener(this,3));
        lowQualityText.setOnClickListener(new FeedbackClickListener(this,4));
        otherText.setOnClickListener(new FeedbackClickListener(this,5));

        // The watcher is built with this screen and mode 2.
        feedbackEdit.addTextChangedListener(new FeedbackTextWatcher(this,2));

        // Submit uses code 6 on the same listener class as the reasons.
        submitText.setOnClickListener(new FeedbackClickListener(this,6));

    }
    public void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Feedback_Activity_onResume");
    }
}
