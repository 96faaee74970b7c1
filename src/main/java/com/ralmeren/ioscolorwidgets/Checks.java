package com.ralmeren.ioscolorwidgets;

/**
 * Theme motion lookups and the session settings' DataStore and task launch calls; also the emoji
 * loader's callback type, which SubscriberBridge extends.
 */
public abstract class Checks {
    /** As the emoji loader's callback (SubscriberBridge): the emoji data loaded. */
    public abstract void onSubscribe(GlyphMetadata metadata);

    /** As the emoji loader's callback: loading failed. */
    public abstract void onError(Throwable throwable);

    /** The theme's duration attribute attr, or defaultDuration when the theme has no integer there. */
    public static int resolveThemeDuration(android.content.Context context, int attr, int defaultDuration) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= android.util.TypedValue.TYPE_FIRST_INT
                && value.type <= android.util.TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return defaultDuration;
    }

    /** The interpolator resource the theme names at attr, or defaultInterpolator when it names none. */
    public static android.animation.TimeInterpolator resolveThemeInterpolator(android.content.Context context, int attr, android.animation.TimeInterpolator defaultInterpolator) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return android.view.animation.AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        return defaultInterpolator;
    }

    /** The delegate of the session settings DataStore, with the given migrations producer and an IO scope. */
    public static PreferenceDataStoreDelegate preferencesDataStore(SingleArgFunction produceMigrations) {
        return new PreferenceDataStoreDelegate("firebase_session_settings", produceMigrations, new TaskScope(new BackgroundDispatcher()));
    }

    /** A scope for work in context. */
    public static TaskScope createScope(BackgroundDispatcher context) {
        return new TaskScope(context);
    }

    /**
     * Starts block (a Runnable) on the IO dispatcher in scope's context; a cancelled scope starts
     * nothing. start and the defaults mask take their default behaviour.
     */
    public static void launch(TaskScope scope, Object start, Object block, int defaultsMask) {
        if (scope.context.isCancelled()) {
            return;
        }
        DispatcherDefaults.io.dispatch(scope.context, (Runnable) block);
    }
}
