/*
 * Launches the app under Robolectric and checks start-up wiring: the driver's application is the
 * singleton instance, and the ad config, analytics object and preference manager all exist once
 * launch returns.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
public class StartupTest {
    @Test
    public void applicationStartsWithConfigAndStores() {
        AppDriver d = AppDriver.launch();
        assertSame(d.app, MainApplication.getInstance());
        assertNotNull(AdConfig.instance);
        assertNotNull(MainApplication.mFirebaseAnalytics);
        assertNotNull(MainApplication.getPrefManager());
    }
}
