package com.ralmeren.ioscolorwidgets;

import android.content.Context;

/**
 * Each get() builds a new result by kind. Kind 0 gives a ConfigStorage, kind 1 submits a
 * PendingTask to the runner's executor and returns what submit returns, and any other kind gives a
 * ContextStore.
 */
public final class ServiceFactory implements Provider {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object get() {
        int kind = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                AppContainer container = (AppContainer) obj2;
                Context context = (Context) obj;
                String persistenceKey = container.getPersistenceKey();
                container.components.get(EventPublisher.class);
                return new ConfigStorage(context, persistenceKey);
            case 1:
                TaskRequest request = (TaskRequest) obj2;
                TaskRunner runner = (TaskRunner) obj;
                return runner.executor.submit(new PendingTask(runner, request));
            default:
                Context context2 = (Context) obj;
                String name = (String) obj2;
                return new ContextStore(context2, name);
        }
    }

    public ServiceFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Here first holds the name and second the context, reversing the parameter order. get() reads
     * them that way for kind 2.
     */
    public ServiceFactory(Context context, String name) {
        this.kind = 2;
        this.second = context;
        this.first = name;
    }
}
