/*
 * Checks behaviour of the Logger, InterpolatorFactory and SwitchingProvider helpers under
 * Robolectric. Logger is a process-wide singleton, and its printer is reset to null at the end so
 * later logs are dropped again. InterpolatorFactory both rewrites gradient keyframes in place and
 * picks an animation by type. SwitchingProvider is exercised for tab indicator geometry, executor
 * lookup by qualifier, module handout, and lifecycle event delivery.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.activity.ComponentActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ReportFragment;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;
import com.google.android.material.tabs.TabLayout;
import com.ralmeren.ioscolorwidgets.modelclass.Logger;
import com.ralmeren.ioscolorwidgets.modelclass.Printer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/** Issue 14, the last root files: Logger, InterpolatorFactory, SwitchingProvider. */
@RunWith(RobolectricTestRunner.class)
public class RootRestTest {
    @Test
    public void loggerForwardsToItsPrinterOnlyWhileOneIsSet() {
        List<String> lines = new ArrayList<>();
        // With no printer set, the message must be dropped without throwing and must not show up
        // in lines.
        Logger.get().log("t", "dropped");
        Logger.get().setLogger(new Printer() {
            public void log(String tag, String msg) { lines.add(tag + ":" + msg); }
            public void log(String tag, String msg, Exception e) { lines.add(tag + ":" + msg + ":" + e.getMessage()); }
        });
        Logger.get().log("t", "a");
        // The three-argument overload appends the exception's message after the text.
        Logger.get().log("t", "b", new Exception("x"));
        // Passing null detaches the printer, so the call below is ignored.
        Logger.get().setLogger(null);
        Logger.get().log("t", "dropped too");
        assertEquals(Arrays.asList("t:a", "t:b:x"), lines);
    }

    @Test
    public void gradientEndsAreResampledOntoMergedStopsAndTypePicksTheAnimation() {
        // Stops differ between the two ends: three at 0, 0.5 and 1 against two at 0 and 1.
        GradientColor three = new GradientColor(new float[] {0f, 0.5f, 1f}, new int[] {0xFFFF0000, 0xFF00FF00, 0xFF0000FF});
        GradientColor two = new GradientColor(new float[] {0f, 1f}, new int[] {0xFF000000, 0xFFFFFFFF});
        Keyframe<GradientColor> uneven = new Keyframe<>(null, three, two, new LinearInterpolator(), 0f, 1f);
        Keyframe<GradientColor> even = new Keyframe<>(null, three, three, new LinearInterpolator(), 0f, 1f);
        ArrayList<Keyframe<GradientColor>> frames = new ArrayList<>(Arrays.asList(uneven, even));
        // The constructor rewrites the list in place, and the instance itself is not kept.
        new InterpolatorFactory(frames);
        GradientColor start = frames.get(0).startValue;
        GradientColor end = frames.get(0).endValue;
        assertArrayEquals(new float[] {0f, 0.5f, 1f}, start.getPositions(), 0f);
        // Both ends now share the union of stop positions {0, 0.5, 1}, and the two-stop end is
        // resampled onto the middle stop.
        assertArrayEquals(new float[] {0f, 0.5f, 1f}, end.getPositions(), 0f);
        assertArrayEquals(three.getColors(), start.getColors());
        // At position 1 the resampled end keeps its original last colour, white.
        assertEquals(0xFFFFFFFF, end.getColors()[2]);
        // A keyframe whose ends already share stops is left as the same object.
        assertSame(even, frames.get(1));

        // Type 2 plays integer keyframes.
        List<Keyframe<Integer>> ints = Arrays.asList(new Keyframe<>(null, 0, 100, new LinearInterpolator(), 0f, 1f));
        // Type 2 selects the integer animation, so linear progress 0.5 between 0 and 100 gives 50.
        BaseKeyframeAnimation animation = new InterpolatorFactory(2, ints).createDelegate();
        animation.setProgress(0.5f);
        assertEquals(50, animation.getValue());
    }

    @Test
    public void tabIndicatorSpansTabContentAtLeast24dpAndBlendsBetweenTabs() {
        // TabLayout needs a MaterialComponents theme to be inflated.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
        TabLayout layout = new TabLayout(context);
        // With full width off, the indicator follows the tab's content rather than the whole tab.
        layout.setTabIndicatorFullWidth(false);
        TabBadge tab = new TabBadge(context);
        View label = new View(context);
        tab.addView(label);
        tab.layout(100, 0, 300, 48);
        // The tab spans x 100..300 and the label sits at 60..140 inside it, so its absolute span
        // is 160..240, 80 wide and above the minimum.
        label.layout(60, 14, 140, 34);
        View plain = new View(context);
        plain.layout(300, 0, 500, 48);

        RectF bounds = SwitchingProvider.getTabBounds(layout, tab);
        assertEquals(160f, bounds.left, 0f);
        assertEquals(240f, bounds.right, 0f);
        // A 10-pixel-wide label is narrower than the minimum, so the bounds widen around its
        // centre to 24 at this test's density.
        label.layout(95, 14, 105, 34);
        assertEquals(24f, SwitchingProvider.getTabBounds(layout, tab).width(), 0f);
        // A view that is not a TabBadge gets its own frame as bounds.
        assertEquals(new RectF(300, 0, 500, 48), SwitchingProvider.getTabBounds(layout, plain));
        // A null tab yields an empty rectangle instead of throwing.
        assertTrue(SwitchingProvider.getTabBounds(layout, null).isEmpty());

        ColorDrawable indicator = new ColorDrawable();
        indicator.setBounds(0, 40, 10, 48);
        label.layout(60, 14, 140, 34);
        // Halfway between 160..240 and 300..500, left is (160+300)/2 = 230 and right is
        // (240+500)/2 = 370, while top and bottom stay at the indicator's own 40 and 48.
        new SwitchingProvider().applyTabIndicatorBounds(layout, tab, plain, 0.5f, indicator);
        assertEquals(new android.graphics.Rect(230, 40, 370, 48), indicator.getBounds());
        layout.setTabIndicatorFullWidth(true);
        // With full width on, the whole tab frame 100..300 is used.
        assertEquals(new RectF(100, 0, 300, 48), SwitchingProvider.getTabBounds(layout, tab));
    }

    @Test
    public void providerSlotsResolveExecutorsByQualifierAndFailFast() {
        Executor background = Runnable::run;
        // Only the exact pair of BackgroundQualifier and Executor resolves, and every other key
        // returns null.
        DependencyContainer container = type -> type.equals(new QualifiedType(BackgroundQualifier.class, Executor.class)) ? background : null;
        assertSame(background, ((ExecutorDispatcher) SwitchingProvider.providerSlot0.provide(container)).executor);
        // Slots 0 and 4 both wrap that same background executor in an ExecutorDispatcher.
        assertSame(background, ((ExecutorDispatcher) SwitchingProvider.providerSlot4.provide(container)).executor);
        try {
            // Slot 1 asks for a different qualifier, gets null, and must throw at once rather than
            // wrap null.
            SwitchingProvider.providerSlot1.provide(container);
            fail("a missing lightweight executor must fail");
        } catch (NullPointerException expected) {
        }

        SwitchingProvider seventeen = new SwitchingProvider(17);
        // The provider built with 17 makes a new instance on each get.
        assertNotSame(seventeen.get(), seventeen.get());
        try {
            // Without a module set, get throws a NullPointerException instead of returning null.
            new SwitchingProvider().get();
            fail("an unset module must not be handed out");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void lifecycleEventsReachTheActivitysRegistryAndOneReportFragmentIsKept() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).create().get();
        // The activity's registry is already created, so ON_START moves it to STARTED.
        SwitchingProvider.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START);
        assertEquals(Lifecycle.State.STARTED, activity.getLifecycle().getCurrentState());

        android.app.Activity plain = Robolectric.buildActivity(android.app.Activity.class).create().get();
        SwitchingProvider.attachLifecycleFragment(plain);
        // The second attach finds the existing fragment, so the framework FragmentManager of this
        // plain activity keeps only one.
        SwitchingProvider.attachLifecycleFragment(plain);
        assertEquals(1, plain.getFragmentManager().getFragments().size());
        assertTrue(plain.getFragmentManager().getFragments().get(0) instanceof ReportFragment);
    }
}
