/*
 * Walks HelpActivity's five-page pager with its okbutton, checking that the dot row has five dots
 * and colours the current page's dot with ggg2. Leaving the last page, or closing from any page
 * with imgrt11, finishes the screen and starts HomeActivity, as recorded in AppDriver's log.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmeren.ioscolorwidgets.All_Activity.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class HelpJobTest {
    @Test
    public void nextWalksTheFivePagesThenOpensHome() {
        AppDriver d = AppDriver.open(new Intent(AppDriver.context(), HelpActivity.class));
        HelpActivity help = (HelpActivity) d.current();
        int on = help.getResources().getColor(R.color.ggg2);
        // On each pass the pager's item equals the loop index and the dot at that same index is
        // the highlighted one; the tap then moves on one page.
        for (int page = 0; page < 5; page++) {
            assertEquals(page, help.pager.getCurrentItem());
            LinearLayout dots = (LinearLayout) d.find("idiketer");
            assertEquals(5, dots.getChildCount());
            assertEquals(on, ((TextView) dots.getChildAt(page)).getCurrentTextColor());
            d.tap("okbutton");
        }
        // The fifth tap, made on page index 4, finishes the screen instead of moving to a sixth
        // page.
        assertTrue(help.isFinishing());
        assertTrue(d.log.toString(), d.log.toString().contains("started HomeActivity"));
    }

    @Test
    public void closeOpensHomeFromAnyPage() {
        AppDriver d = AppDriver.open(new Intent(AppDriver.context(), HelpActivity.class));
        HelpActivity help = (HelpActivity) d.current();
        d.tap("okbutton");
        // Close is tapped on page index 1, showing it does not need the last page.
        d.tap("imgrt11");
        assertTrue(help.isFinishing());
        assertTrue(d.log.toString(), d.log.toString().contains("started HomeActivity"));
    }
}
