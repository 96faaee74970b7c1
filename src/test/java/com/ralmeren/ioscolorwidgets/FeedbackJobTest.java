/*
 * Drives the feedback screen through AppDriver as a user would: choosing reasons, typing text,
 * attaching pictures and tapping submit, then checks either the toast that refuses the submit or
 * the mail intent started outside the app. Refusals come in three kinds, checked by the toasts
 * they raise: empty text, text that is too short, and text without any reason. A submit within a
 * second of the previous one is ignored, so each test waits before it taps submit. The picture
 * list is also checked directly on the activity's adapter, where it holds at most three and drops
 * one on remove.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.Feedback_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class FeedbackJobTest {
    /**
     * Opens Feedback_Activity with no extras, so every test starts from an empty form and an empty
     * picture list.
     */
    private static AppDriver feedbackScreen() {
        return AppDriver.open(new Intent(AppDriver.context(), Feedback_Activity.class));
    }

    /**
     * getDrawable returns a new Drawable object on each call, so the test compares constant
     * states: the background counts as enabled only when it comes from the blue_round resource.
     */
    private static boolean submitOn(AppDriver d) {
        View submit = d.find("txt_submit");
        return submit.getBackground().getConstantState() == submit.getResources().getDrawable(R.drawable.blue_round).getConstantState();
    }

    /**
     * Taps the add cell, answers the picker with the given Uri, then lets 100 ms pass so the new
     * picture reaches the adapter.
     */
    private static void pickImage(AppDriver d, String path) {
        d.tap("AddimageView");
        d.pick(Uri.parse(path));
        d.settle(100);
    }

    @Test
    public void feedbackWithReasonsTextAndTwoImagesSendsMail() {
        AppDriver d = feedbackScreen();
        d.settle(1000); // a submit within a second of the last one (or of boot) is ignored
        d.tap("txt_bugs");
        d.tap("txt_other");
        assertTrue(!submitOn(d)); // reasons but no text yet
        d.tap("txt_submit");
        // Reasons alone are refused with feedback_empty, and nothing is started outside the app.
        assertEquals(d.app.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(d.startedOutside.isEmpty());

        // Typing alone turns submit on; no submit is needed to refresh it.
        d.type("edt_feedback", "The clock widget froze");
        assertTrue(submitOn(d));
        pickImage(d, "content://media/external/images/media/1");
        pickImage(d, "content://media/external/images/media/2");
        // The refused submit above restarted the one-second window, so a second wait is needed or
        // this tap would be ignored.
        d.settle(1000);
        d.tap("txt_submit");

        Intent mail = d.startedOutside.get(d.startedOutside.size() - 1);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with the typed text, a blank line, then one line per checked reason,
        // Bugs before Other.
        assertTrue(body, body.startsWith("The clock widget froze\n\nBugs\nOther\n"));
        assertTrue(body, body.contains("(App " + d.app.getString(R.string.app_name) + ", Model "));
        // The pictures travel as an EXTRA_STREAM list in the order they were picked.
        List<Uri> streams = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(List.of(Uri.parse("content://media/external/images/media/1"), Uri.parse("content://media/external/images/media/2")), streams);
    }

    @Test
    public void screenshotListKeepsAtMostThreeAndRemoveDropsOne() {
        AppDriver d = feedbackScreen();
        Feedback_Activity a = (Feedback_Activity) d.current();
        for (int i = 1; i <= 3; i++) pickImage(d, "content://media/external/images/media/" + i);
        // With three pictures the list is full and the add cell is no longer counted.
        assertEquals(3, a.adapter.getItemCount()); // no add cell once full
        // The add cell is gone once full, so a fourth pick is delivered straight to
        // onActivityResult with request code 1; it must be dropped, leaving three.
        a.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://x/4")));
        assertEquals(3, a.adapter.selectedImages.size());

        // find returns the first view with that id, which sits on the first picture, so picture 1
        // is the one removed.
        d.tap("close"); // the first picture's remove button
        assertEquals(new ArrayList<>(List.of(Uri.parse("content://media/external/images/media/2"), Uri.parse("content://media/external/images/media/3"))), a.adapter.selectedImages);
        assertEquals(3, a.adapter.getItemCount()); // two pictures and the add cell
    }

    @Test
    public void submitRefusesShortTextAndMissingReason() {
        AppDriver d = feedbackScreen();
        d.settle(1000);
        d.type("edt_feedback", "short");
        d.tap("txt_bugs");
        d.tap("txt_submit");
        // Text that is too short is refused with text_should even when a reason is chosen.
        assertEquals(d.app.getString(R.string.text_should), ShadowToast.getTextOfLatestToast());
        d.tap("txt_bugs"); // unchecked again
        d.type("edt_feedback", "long enough");
        d.settle(1000); // repeated submits within a second are ignored
        d.tap("txt_submit");
        // Long enough text with no reason left is refused with the feedback toast, and still
        // nothing leaves the app.
        assertEquals(d.app.getString(R.string.feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(d.startedOutside.isEmpty());
    }
}
