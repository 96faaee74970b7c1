/*
 * A Provider whose get() builds one of three objects, chosen by kind, from two stored arguments.
 * Kind 0 makes a config storage from a container and context. Kind 1 submits a task to a runner's
 * executor and returns its future. Any other kind makes a context store from a name and context.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;

public final class ServiceFactory implements Provider {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AppContainer container = (AppContainer) this.first;
                Context context = (Context) this.second;
                // The persistence key is read from the container and passed into the new storage
                // together with the context.
                String persistenceKey = container.getPersistenceKey();
                container.components.get(EventPublisher.class);
                return new ConfigStorage(context, persistenceKey);
            case 1:
                TaskRequest request = (TaskRequest) this.first;
                TaskRunner runner = (TaskRunner) this.second;
                // Each get() submits a new PendingTask, so calling get() twice runs the request
                // twice.
                return runner.executor.submit(new PendingTask(runner, request));
            default:
                Context context2 = (Context) this.second;
                String name = (String) this.first;
                return new ContextStore(context2, name);
        }
    }

    public ServiceFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * A shortcut for kind 2. Note that first holds the name and second the context, which matches
     * what the default branch reads.
     */
    public ServiceFactory(Context context, String name) {
        this.kind = 2;
        this.second = context;
        this.first = name;
    }
}
