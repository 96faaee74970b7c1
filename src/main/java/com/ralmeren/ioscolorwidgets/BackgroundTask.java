/*
 * Runs one of four unrelated jobs, chosen by kind, using four untyped slots whose meaning changes
 * with kind, so callers must put the right types in the right slots or the casts fail. Kind 0
 * closes an image source and then performs a menu item action. Kind 1 applies bounds to a view.
 * Kind 2 enables or disables four constraint proxy receivers from an intent's extras. Any other
 * kind stores a work progress entry inside a database transaction and completes a future.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;

import java.util.UUID;

/**
 * Slot use by kind: 0 takes ActivityHolder, ResourceBinding or null, MenuItem and MenuBuilder. 1
 * uses only the View in third and the Rect in fourth. 2 takes Intent, Context and PendingResult in
 * slots two to four. Other kinds take ProgressUpdater, UUID, WorkData and ProgressFuture.
 */
public final class BackgroundTask implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public BackgroundTask(Object object, Object object2, Object object3, Object object4, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object first = this.first;
        final Object object2 = this.fourth;
        final Object third = this.third;
        final Object second = this.second;
        switch (kind) {
            case 0: {
                ResourceBinding viewStub;
                viewStub = (ResourceBinding) second;
                // A null binding skips the close. The owner's shouldCloseImmediately is raised
                // just for the close(false) call and lowered right after it.
                if (viewStub != null) {
                    GlobalLayoutHolder onGlobalLayoutListener = (GlobalLayoutHolder) ((ActivityHolder) first).owner;
                    onGlobalLayoutListener.shouldCloseImmediately = true;
                    viewStub.imageSource.close(false);
                    onGlobalLayoutListener = (GlobalLayoutHolder) ((ActivityHolder) first).owner;
                    onGlobalLayoutListener.shouldCloseImmediately = false;
                }
                final MenuItem item = (MenuItem) third;
                // A disabled item does nothing, and an enabled item without a submenu returns
                // early, so only enabled items with a submenu reach performItemAction.
                if ((item).isEnabled()) {
                    if ((!(item).hasSubMenu())) {
                        return;
                    }
                    final androidx.appcompat.view.menu.MenuBuilder imageSource = (androidx.appcompat.view.menu.MenuBuilder) object2;
                    final int n = 4;

                    imageSource.performItemAction(item, null, n);
                }
                break;
            }
            case 1: {
                ViewBoundsHelper.applyBounds((Rect) object2, (View) third);
                return;
            }
            case 2: {
                // finish() sits in finally so the broadcast's pending result is released even if a
                // toggle throws. The exception itself is not caught and still propagates.
                try {
                    // Each missing extra reads as false, so its proxy is disabled. For example, an
                    // intent carrying only KEY_BATTERY_NOT_LOW_PROXY_ENABLED=true leaves one proxy
                    // enabled and three disabled.
                    final boolean booleanExtra = ((Intent) second).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    final boolean booleanExtra2 = ((Intent) second).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    final boolean booleanExtra3 = ((Intent) second).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    final boolean booleanExtra4 = ((Intent) second).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    final WorkLogger logger = WorkLogger.get();
                    Object[] args = {booleanExtra, booleanExtra2, booleanExtra3, booleanExtra4};
                    String.format("Updating proxies: BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)", args);
                    logger.debug();
                    ComponentStateHelper.setComponentEnabled((Context) third, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    ComponentStateHelper.setComponentEnabled((Context) third, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    ComponentStateHelper.setComponentEnabled((Context) third, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    ComponentStateHelper.setComponentEnabled((Context) third, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);

                } finally {
                    ((BroadcastReceiver.PendingResult) object2).finish();
                }
                return;
            }
            default: {
                final String string = ((UUID) second).toString();
                final int n2 = 2;
                Object[] args2 = new Object[n2];
                args2[0] = ((UUID) second);
                args2[1] = ((WorkData) third);
                final WorkLogger logger2 = WorkLogger.get();
                String.format("Updating progress for %s (%s)", args2);
                logger2.debug();
                final RoomDatabase database = ((ProgressUpdater) first).database;
                final RoomDatabase database2 = ((ProgressUpdater) first).database;
                // The read, the insert and the success mark happen in one transaction.
                // endTransaction in finally commits only when setTransactionSuccessful was reached
                // and otherwise rolls back.
                database.beginTransaction();
                try {
                    final ActionItem actionItem = ((ProgressUpdater) first).database.specDao().getSpec(string);
                    // A missing spec throws inside the try, so the catch below turns it into the
                    // future's exception and the transaction rolls back instead of the error
                    // escaping run().
                    if (actionItem == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress for a spec in any state other than RUNNING is dropped with a
                    // warning, but the future still completes with null and the transaction is
                    // still marked successful.
                    if (actionItem.state == WorkState.RUNNING) {
                        final ProgressEntry progressEntry = new ProgressEntry(string, (WorkData) third);
                        ((ProgressUpdater) first).database.progressDao().insert(progressEntry);
                    }
                    else {
                        final WorkLogger logger3 = WorkLogger.get();
                        String.format("Ignoring setProgressAsync(...). WorkSpec (%s) is not in a RUNNING state.", string);
                        logger3.warning();
                    }
                    ((ProgressFuture) object2).set(null);
                    ((ProgressUpdater) first).database.setTransactionSuccessful();
                }
                catch (final Throwable t) {
                    final WorkLogger logger4 = WorkLogger.get();
                    Throwable[] args = {t};
                    logger4.error(args);
                    ((ProgressFuture) object2).setException(t);
                }
                finally {
                    database2.endTransaction();
                }
                break;
            }
        }
    }
}
