/*
 * Receives the result of a review-info request and, when it succeeds, starts Play's in-app review
 * flow on the activity.
 */
package com.ralmeren.ioscolorwidgets;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;

/** Answer to HomeActivity's in-app review request: when Play hands a ReviewInfo, the review flow opens. */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final HomeActivity activity;
    public final int mode;

    public ReviewCompleteListener(HomeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // A failed request shows nothing, because the flow needs the ReviewInfo that only a
        // successful task carries.
        if (task.isSuccessful()) {
            // Uses the activity's own review manager, so activity.manager must already be set when
            // the task completes.
            activity.manager.launchReviewFlow(activity, task.getResult());
        }
    }
}
