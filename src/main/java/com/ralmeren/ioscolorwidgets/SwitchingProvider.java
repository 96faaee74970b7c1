/*
 * Bundles many callback and provider roles into one class whose providerId chooses what get and
 * createExecutorProvider return, while most other interface methods do nothing or return a fixed
 * value. Eight shared instances cover ids 0 to 7, and the no-argument constructor gives id 15.
 * provide always delegates to createExecutorProvider, which looks up a qualified Executor in the
 * container and wraps it in an ExecutorDispatcher. Static helpers alongside compute tab indicator
 * rectangles, build a straight Path, and hook an Activity into androidx lifecycle reporting.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SwitchingProvider implements InstanceProvider, EventLogSink, ResultCallback, ComponentCreator, ResetListener, IndicatorPositioner, CleanupCallback, MenuEventCallback, Function, AdShownListener {
    /**
     * In createExecutorProvider, ids 0 and 4 use the background qualifier, 1 and 5 the lightweight
     * one, 2 and 6 the blocking one, and 3 and 7 the UI-thread one.
     */
    public static final SwitchingProvider providerSlot0 = new SwitchingProvider(0);
    public static final SwitchingProvider providerSlot1 = new SwitchingProvider(1);
    public static final SwitchingProvider providerSlot2 = new SwitchingProvider(2);
    public static final SwitchingProvider providerSlot3 = new SwitchingProvider(3);
    public static final SwitchingProvider providerSlot4 = new SwitchingProvider(4);
    public static final SwitchingProvider providerSlot5 = new SwitchingProvider(5);
    public static final SwitchingProvider providerSlot6 = new SwitchingProvider(6);
    public static final SwitchingProvider providerSlot7 = new SwitchingProvider(7);

    public static SwitchingProvider instance;

    public final int providerId;

    /**
     * Id 15 matches no case, so get returns SingletonModule.instance and createExecutorProvider
     * uses the UI-thread qualifier.
     */
    public SwitchingProvider() {
        this.providerId = 15;
    }

    /**
     * A null tab yields an empty RectF. A non-TabBadge view, or a layout with a full-width indicator, yields
     * the view's full bounds. Otherwise the rect is centred on the tab around its content.
     */
    public static RectF getTabBounds(TabLayout layout, View tabView) {
        int centerX;
        int centerY;
        int bottom;
        int halfWidth;
        int halfHeight;

        if (tabView == null) {
            return new RectF();
        }
        if (layout.isTabIndicatorFullWidth() || !(tabView instanceof TabBadge)) {
            return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
        }
        TabBadge tab = (TabBadge) tabView;
        int contentWidth = tab.getContentWidth();
        int contentHeight = tab.getContentHeight();
        // Content narrower than 24dp is widened to that minimum. Example: at density 3 the minimum
        // is 72px, so 40px of content on a tab spanning 100 to 300 is centred at 200 and gives
        // left 164 and right 236.
        int minIndicatorWidth = (int) ViewUtils.dpToPx(tab.getContext(), 24);
        if (contentWidth < minIndicatorWidth) {
            contentWidth = minIndicatorWidth;
        }
        centerX = (tab.getLeft() + tab.getRight()) / 2;
        centerY = (tab.getTop() + tab.getBottom()) / 2;
        // Halves use integer division, so an odd content width such as 41 gives half 20 and a rect
        // 40 wide.
        halfWidth = contentWidth / 2;
        halfHeight = contentHeight / 2;
        bottom = centerY + halfHeight;
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, bottom);
    }

    public SwitchingProvider(int providerId) {
        this.providerId = providerId;
    }

    /** Id 29 is the splash's foreground ad callback; a shown ad asks for nothing more. */
    @Override
    public void onAdShown() {
    }

    /**
     * Returns the same array it was given, so the filters pass through unchanged.
     */
    public InputFilter[] applyFilters(InputFilter[] currentFilters) {
        return currentFilters;
    }

    public void setFlagA(boolean value) {

    }

    public void setFlagB(boolean value) {

    }

    public boolean shouldSkip() {
        return false;
    }

    @Override
    public void onCleanup() {

    }

    @Override
    public void initCrashlytics(Bundle savedState) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    public void setFlagC(boolean value) {

    }

    public void onReset() {

    }

    /**
     * Builds an open path with one straight segment from the first point to the second.
     */
    public static Path createLinePath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    /**
     * Both arguments must be non-null. The event is forwarded only when the activity's lifecycle
     * is a LifecycleRegistry; otherwise nothing happens.
     */
    public static void dispatchLifecycleEvent(Activity activity, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(event, "event");
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    public void onFailure(int code, Object exception) {
        if (code == 6 || code == 7 || code == 8) {
            Throwable th = (Throwable) exception;
        }
    }

    public void setFlagD(boolean value) {

    }

    /**
     * On API 29 and up, a new callbacks reporter is registered on every call. The ReportFragment
     * is added only when no fragment already carries the report tag.
     */
    public static void attachLifecycleFragment(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(new LifecycleCallbacksReporter());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Running pending transactions at once makes the fragment findable by tag right away,
            // so an immediate second call does not add another.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Slides the indicator between two tabs: position 0 gives fromTab's edges and 1 gives toTab's,
     * while top and bottom stay at the drawable's current bounds. Example: from left 0 and right
     * 100 to left 100 and right 260 at 0.5 gives left 50 and right 180.
     */
    public void applyTabIndicatorBounds(TabLayout tabLayout, View fromTab, View toTab, float position, Drawable tabSelectedIndicator) {
        RectF fromBounds = getTabBounds(tabLayout, fromTab);
        RectF toBounds = getTabBounds(tabLayout, toTab);
        int left = AnimationUtils.lerp((int) fromBounds.left, (int) toBounds.left, position);
        int top = tabSelectedIndicator.getBounds().top;
        int right = AnimationUtils.lerp((int) fromBounds.right, (int) toBounds.right, position);
        int bottom = tabSelectedIndicator.getBounds().bottom;
        tabSelectedIndicator.setBounds(left, top, right, bottom);
    }

    @Override
    public void forwardEvent(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public Object get() {
        // Id 17 builds a new single-thread executor on each call. Every other id returns the
        // shared SingletonModule.instance and throws NullPointerException if it has not been set.
        switch (this.providerId) {
            case 17:
                return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 1);
            default:
                SingletonModule module = SingletonModule.instance;
                if (module == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return module;
        }
    }

    @Override
    public boolean onItemSelected(MenuModel subMenu) {
        return false;
    }

    @Override
    public Object apply(Object obj) {
        return null;
    }

    @Override
    public Object provide(DependencyContainer container) {
        // Every branch, default included, calls createExecutorProvider, so the id only matters
        // there.
        switch (this.providerId) {
            case 0:
                return createExecutorProvider(container);
            case 1:
                return createExecutorProvider(container);
            case 2:
                return createExecutorProvider(container);
            case 3:
                return createExecutorProvider(container);
            case 4:
                return createExecutorProvider(container);
            case 5:
                return createExecutorProvider(container);
            case 6:
                return createExecutorProvider(container);
            default:
                return createExecutorProvider(container);
        }
    }

    public ExecutorDispatcher createExecutorProvider(DependencyContainer container) {
        // Each branch asks the container for the Executor under one qualifier, and
        // checkNotNullExpressionValue stops with an exception on a null result before the executor
        // is wrapped.
        switch (this.providerId) {
            case 0:
                Object component = container.get(new QualifiedType(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(component, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor = (Executor) component;
                return new ExecutorDispatcher(executor);
            case 1:
                Object component2 = container.get(new QualifiedType(LightweightQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(component2, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor2 = (Executor) component2;
                return new ExecutorDispatcher(executor2);
            case 2:
                Object component3 = container.get(new QualifiedType(BlockingQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(component3, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor3 = (Executor) component3;
                return new ExecutorDispatcher(executor3);
            case 3:
                Object component4 = container.get(new QualifiedType(UiThreadQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(component4, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor4 = (Executor) component4;
                return new ExecutorDispatcher(executor4);
            case 4:
                Object component5 = container.get(new QualifiedType(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(component5, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor5 = (Executor) component5;
                return new ExecutorDispatcher(executor5);
            case 5:
                Object component6 = container.get(new QualifiedType(LightweightQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(component6, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor6 = (Executor) component6;
                return new ExecutorDispatcher(executor6);
            case 6:
                Object component7 = container.get(new QualifiedType(BlockingQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(component7, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor7 = (Executor) component7;
                return new ExecutorDispatcher(executor7);
            default:
                Object component8 = container.get(new QualifiedType(UiThreadQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(component8, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor8 = (Executor) component8;
                return new ExecutorDispatcher(executor8);
        }
    }
}
