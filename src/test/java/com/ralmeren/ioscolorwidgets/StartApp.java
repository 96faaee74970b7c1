package com.ralmeren.ioscolorwidgets;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start under Robolectric (not a test: surefire's default includes skip it).
 * mvn -B test -Dtest=StartApp [-Dactions="tap:donebutton;wait:4000;back"]
 * Starts the app's process (the manifest's content providers) and its launcher activity, lets the
 * main looper run, does the given user actions in order, and after each prints what happened
 * (activities started, ads shown, intents to other apps), the screen reached and writes
 * target/start/N.png; each widget that the app pins is printed and written as
 * target/start/widget-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServers.startAll();
        File out = new File("target/start");
        AppDriver d = AppDriver.launch();
        d.settle(Long.getLong("startWait", 4000L));
        report(d, out, 0);
        String actions = System.getProperty("actions", "");
        int n = 1;
        for (String action : actions.split(";")) {
            if (action.isBlank()) continue;
            System.out.println("== action: " + action);
            d.act(action.trim());
            report(d, out, n++);
        }
    }

    private static int logged;

    private static void report(AppDriver d, File out, int n) throws Exception {
        System.out.print(d.log.substring(logged));
        logged = d.log.length();
        System.out.println("== " + n + "\n" + d.screen());
        if (d.current() != null && !d.atHome) {
            View root = d.current().getWindow().getDecorView();
            AppDriver.png(root, new File(out, n + ".png"), 1080, 1920);
        }
        for (int i = 0; i < d.widgetIds.size(); i++) {
            int id = d.widgetIds.get(i);
            View w = d.widgetView(id);
            StringBuilder sb = new StringBuilder();
            sb.append("widget ").append(id).append(" (").append(d.widgetProviders.get(i).getShortClassName()).append(")\n");
            if (w != null) {
                d.dump(w, 1, sb);
                sb.append(d.collectionText(w));
                AppDriver.png(w, new File(out, "widget-" + id + ".png"), 750, 750);
            }
            System.out.println(sb);
        }
        if (!d.widgetIds.isEmpty()) System.out.println(d.deviceState());
    }
}
