/*
 * A single Runnable that carries an int kind and two untyped slots, target and argument, and whose
 * run method switches on kind to perform one small posted action. The actions are a popup
 * handover, typeface delivery or listener wiring, reflective activity recreation, work scheduling,
 * constraint observer notification, run-then-release, worker future completion, locale-driven
 * recreation, future result delivery, a timed step, a weather screen update, and by default a
 * serial task drain. Each case casts target and argument to the types it expects, so the creator
 * must pair the kind with matching objects. Any throwable escaping a case is rethrown unchanged
 * through sneakyThrow, so checked reflective exceptions reach the caller unwrapped.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

import com.akexorcist.localizationactivity.ui.BlankDummyActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;

import kotlin.coroutines.EmptyCoroutineContext;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Runnable whose work is chosen by {@code kind}, operating on {@code target} and {@code argument}. */
public final class DispatchRunnable implements Runnable {

    /**
     * The object acted on, whose expected type depends on kind; a mismatched type fails with a
     * ClassCastException out of run.
     */
    public final Object target;
    /**
     * Not final because the default case overwrites it with each task polled from the queue, so
     * this same instance can be resubmitted to run the next task.
     */
    public Object argument;
    public final int kind;


    @Override
    public final void run() {
        try {
            int kind = this.kind;
            // Counts tasks run by the default drain loop; no other case reads it.
            int i = 0;
            switch (kind) {
                // Kind 1 has no case of its own, so it and any kind above 12 or below 0 fall
                // through to the default queue drain.
                case 0:
                    executePendingTransition((PopupViewHolder) target, (PopupWindowImpl) argument);
                    return;

                case 2:
                    // AbstractStateBase posts a typeface this way, for delivery on the main thread.
                    if (argument instanceof Typeface) {
                        ((AbstractStateBase) target).onFontRetrieved((Typeface) argument);
                        return;
                    }
                    // A non-Typeface argument is taken as the lifecycle listener, and target is
                    // stored as its activity.
                    ActivityLifecycleListener activityLifecycleListener = ((ActivityLifecycleListener) argument);
                    activityLifecycleListener.activity = target;
                    return;
                case 3:
                    ((Application) argument).unregisterActivityLifecycleCallbacks(((ActivityLifecycleListener) target));
                    return;
                case 4:
                    // Target is an activity token and argument the activity thread object; the
                    // method taking a reason string is preferred when it was found, otherwise the
                    // three-argument variant is used.
                    Object token = target;
                    Object activityThread = argument;
                    try {
                        Method method = AppCompatRecreator.recreateWithReasonMethod;
                        if (method != null) {
                            method.invoke(activityThread, token, false, "AppCompat recreation");
                            return;
                        } else {
                            AppCompatRecreator.recreateMethod.invoke(activityThread, token, false);
                            return;
                        }
                    } catch (RuntimeException e) {
                        // Only a failure to stop the activity is passed on
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null
                                && e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                        return;

                    } catch (Throwable ignored) {
                        return;
                    }

                case 5:
                    WorkLogger logger = WorkLogger.get();
                    int logTag = WorkScheduler.logTag;
                    String.format("Scheduling work %s", ((ActionItem) argument).name);
                    logger.debug();
                    ((WorkScheduler) target).scheduler.addActions((ActionItem) argument);
                    return;
                case 6:
                    // For each observer in list order, the state's current value is copied into
                    // the observer before its callback receives its id and that value.
                    ConstraintState constraintState = (ConstraintState) target;
                    List<ConstraintObserver> observers = (List<ConstraintObserver>) argument;
                    for (ConstraintObserver observer : observers) {
                        observer.value = constraintState.value;
                        observer.onStateChanged(observer.id, observer.value);
                    }
                    return;
                case 7:
                    try {
                        ((Runnable) target).run();
                        return;

                    } finally {
                        ((Releasable) argument).release();
                    }


                case 8:
                    // Holding the worker's lock makes the flag check and the call that follows one
                    // step against other holders of that lock.
                    // The worker keeps its lock, its "constraints unmet" flag and its result future in
                    // package-private fields (work-runtime 2.7.1: mLock, mAreConstraintsUnmet,
                    // mFuture), which no public method exposes; they are read by name.
                    synchronized (workerField(target, "mLock")) {
                        // Under the lock, unmet constraints complete the worker's future with a
                        // retry result; otherwise the future is chained to the one passed in
                        // argument.
                        SettableFuture<ListenableWorker.Result> workerFuture = (SettableFuture<ListenableWorker.Result>) workerField(target, "mFuture");
                        if ((Boolean) workerField(target, "mAreConstraintsUnmet")) {
                            workerFuture.set(ListenableWorker.Result.retry());
                        } else {
                            workerFuture.setFuture((ListenableFuture<ListenableWorker.Result>) argument);
                        }
                        return;
                    }
                case 9:
                    LocaleChangeState localeChangeState = (LocaleChangeState) target;
                    Context context = (Context) argument;
                    // Locale strings are compared, for example "en_US" against "fr_FR"; only a
                    // mismatch starts the blank activity and recreates the stored activity.
                    if (!((Locale) localeChangeState.locale).toString().equals(LocaleUtil.getLocale(context).toString())) {
                        localeChangeState.changing = true;
                        Intent blankActivity = new Intent((Activity) localeChangeState.activity, BlankDummyActivity.class);
                        ((Activity) localeChangeState.activity).startActivity(blankActivity);
                        ((Activity) localeChangeState.activity).recreate();
                    }
                    if (localeChangeState.changing) {
                        localeChangeState.changing = false;
                    }

                    return;
                case 10:
                    ResultCallback resultCallback = (ResultCallback) target;
                    Future<?> future = (Future<?>) argument;
                    Object result;
                    try {
                        // Waits for the future without being interrupted; an ExecutionException is
                        // unwrapped to its cause, and a RuntimeException or Error from the wait
                        // goes to onFailure as is.
                        result = ChronologyUtils.getUninterruptibly(future);
                    } catch (ExecutionException e2) {
                        resultCallback.onFailure(e2.getCause());
                        return;
                    } catch (RuntimeException e3) {
                        resultCallback.onFailure(e3);
                        return;
                    } catch (Error e4) {
                        resultCallback.onFailure(e4);
                        return;
                    }
                    resultCallback.onSuccess(result);
                    return;
                case 11:
                    StepRunner.executeWithTimeout((StepRunner) target, (WorkStep) argument);
                    return;
                case 12:
                    DataHolder dataHolder = (DataHolder) target;
                    // The holder's value is a click listener whose target is the countries
                    // callback, which reaches the weather activity.
                    ActionClickListener actionClickListener = (ActionClickListener) dataHolder.value;
                    String cityName = (String) argument;
                    CountriesCallback countriesCallback = (CountriesCallback) actionClickListener.target;
                    // Shows the city name, dismisses the shared progress dialog, then rebuilds the
                    // weather pager.
                    countriesCallback.activity.cityNameView.setText(cityName);
                    Weather_Activity.progressDialog.dismiss();
                    countriesCallback.activity.setupWeatherPager();
                    return;
                default:
                    SerialTaskQueue q;
                    // Runs queued tasks; after 16 in a row, hands over if the executor asks to reschedule
                    do {
                        try {
                            ((Runnable) argument).run();
                        } catch (Throwable e) {
                            // A failing task goes to the coroutine exception handler, so the drain
                            // continues with the next task.
                            CoroutineExceptions.handleUncaught(EmptyCoroutineContext.INSTANCE, e);
                        }
                        q = (SerialTaskQueue) target;
                        AtomicIntegerFieldUpdater<SerialTaskQueue> atomicIntegerFieldUpdater = SerialTaskQueue.updater;
                        Runnable task = q.poll();
                        if (task == null) {
                            return;
                        }
                        argument = task;
                    } while (++i < 16 || !q.executor.tryReschedule(q));
                    q.executor.execute(q, this);
                    return;
            }
        }catch (Throwable ex) {
            // Rethrows any throwable unchanged, checked ones included, without wrapping.
            throw sneakyThrow(ex);
        }
    }

    @Override
    public final String toString() {
        // Only kind 10 gets a custom description, naming its result callback.
        int i = kind;
        switch (i) {
            case 10:
                ToStringBuilder builder = new ToStringBuilder(DispatchRunnable.class.getSimpleName());
                ResultCallback callback = (ResultCallback) target;
                ToStringEntry entry = new ToStringEntry();
                // Appends the callback as an unnamed value
                builder.tail.next = entry;
                // The builder keeps its entries as a linked list through tail, so appending links
                // the new entry and then advances tail.
                builder.tail = entry;
                entry.value = callback;
                return builder.toString();
            default:
                return super.toString();
        }
    }
    /**
     * Stores the first parameter as argument and the second as target, the reverse of the
     * parameter names, so callers of this form pass the argument first.
     */
    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.argument = target;
        this.target = argument;

    }

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The menu is told of the mode change first. pending is cleared on every path.
     */
    private void executePendingTransition(PopupViewHolder host, PopupWindowImpl popupWindow) {
        if (host.menu != null) {
            host.menu.changeMenuMode();
        }
        // The popup is only handed over while the host view is attached to a window
        if (((View) host.view) != null && ((View) host.view).getWindowToken() != null) {
            // An unattached popup with an anchor is updated before the handover; a popup that is
            // neither attached nor anchored leaves host.popupWindow unchanged.
            boolean attached = popupWindow.isAttached();
            boolean hasAnchor = popupWindow.anchor != null;
            if (!attached && hasAnchor) {
                popupWindow.update(0, 0, false, false);
            }
            if (attached || hasAnchor) {
                host.popupWindow = popupWindow;
            }
        }
        host.pending = null;
    }

    /**
     * Looks the field up only among those declared on ConstraintTrackingWorker itself; a missing
     * name throws NoSuchFieldException, which run rethrows.
     */
    private static Object workerField(Object worker, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = ConstraintTrackingWorker.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(worker);
    }

    /**
     * Erasure turns the cast to T into a plain throw of t itself; the RuntimeException return type
     * only lets callers write throw sneakyThrow(ex), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
