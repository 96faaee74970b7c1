/*
 * Lazily builds one PreferenceStore per delegate on the first read and returns that same instance
 * on every later read. getValue uses double-checked locking on the volatile instance field: it
 * reads without locking first, then checks again under the lock, so only one thread runs
 * migrationsProvider and builds the store. Building wires a file-backed StorageSource, a single
 * MigrationTask over the provided migrations, a DefaultHandler and the given scope into a
 * StoreImpl, which the PreferenceStore then wraps.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PreferenceDataStoreDelegate {
    /**
     * Volatile so that a store published inside the lock is fully visible to threads that read
     * this field without locking.
     */
    public volatile PreferenceStore instance;
    public final Object lock;
    public final SingleArgFunction migrationsProvider;
    public final String name;
    public final TaskScope scope;

    public PreferenceDataStoreDelegate(String str, SingleArgFunction migrationsProvider, TaskScope coroutineScope) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.migrationsProvider = migrationsProvider;
        this.scope = coroutineScope;
        this.lock = new Object();
    }

    public final PreferenceStore getValue(Object thisRef, PropertyRef property) {
        Context context = (Context) thisRef;
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        PreferenceStore value = this.instance;
        if (value == null) {
            synchronized (this.lock) {
                // Checked again under the lock, because another thread may have built the store
                // after the unlocked read.
                if (this.instance == null) {
                    // The application context is used, so the cached store does not keep the
                    // caller's context reachable.
                    Context applicationContext = context.getApplicationContext();
                    SingleArgFunction migrationsProvider = this.migrationsProvider;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List messageInfo = (List) migrationsProvider.invoke(applicationContext);
                    TaskScope scope = this.scope;
                    FileProducer fileProducer = new FileProducer(applicationContext, this);
                    Intrinsics.checkNotNullParameter(messageInfo, "migrations");
                    Intrinsics.checkNotNullParameter(scope, "scope");
                    StorageSource dataSource = new StorageSource(fileProducer, 1);
                    DefaultHandler classes = new DefaultHandler();
                    List migrationTasks = CollectionsKt.listOf(new MigrationTask(messageInfo, null));
                    StoreImpl actual = new StoreImpl(dataSource, migrationTasks, classes, scope);
                    this.instance = new PreferenceStore(actual);
                }
                value = this.instance;
                Intrinsics.checkNotNull(value);
            }
        }
        return value;
    }
}
