/*
 * Implements the compare-and-set and lazy-set hooks of AbstractStateBase using five
 * AtomicReferenceFieldUpdater instances supplied at construction. The CAS methods apply their
 * updaters to an AbstractFuture, and the lazy setters apply theirs to a WaiterNode. A CAS returns
 * true once its swap lands. It returns false only after reading a reference other than the
 * expected one, meaning another thread changed the field first. The base class's secondary
 * methods, such as casStateValue and lazySetCounterNext, reach these overrides through their
 * delegates.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterState extends AbstractStateBase
{
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater nodeStateUpdater;
    public final AtomicReferenceFieldUpdater nodeRefUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicUpdaterState(final AtomicReferenceFieldUpdater threadUpdater, final AtomicReferenceFieldUpdater nextUpdater, final AtomicReferenceFieldUpdater nodeStateUpdater, final AtomicReferenceFieldUpdater nodeRefUpdater, final AtomicReferenceFieldUpdater valueUpdater) {
        // Passes null to the base constructor that takes an Object, which has an empty body.
        super(null);
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.nodeStateUpdater = nodeStateUpdater;
        this.nodeRefUpdater = nodeRefUpdater;
        this.valueUpdater = valueUpdater;
    }

    // Each CAS retries only while the field still holds the expected value.
    @Override
    public final boolean casNodeRef(final AbstractFuture abstractFuture, final TaskNode taskNode, final TaskNode taskNode2) {
        AtomicReferenceFieldUpdater nodeRefUpdater;
        do {
            nodeRefUpdater = this.nodeRefUpdater;
            // Example: with expected A and the field holding A, a spurious failure finds A on
            // re-read and loops again. If the field holds B, the loop exits and false is returned.
            if (nodeRefUpdater.compareAndSet(abstractFuture, taskNode, taskNode2)) {
                return true;
            }
        } while (nodeRefUpdater.get(abstractFuture) == taskNode);
        return false;
    }

    @Override
    public final boolean casValue(final AbstractFuture abstractFuture, final Object o, final Object o2) {
        AtomicReferenceFieldUpdater valueUpdater;
        do {
            valueUpdater = this.valueUpdater;
            if (valueUpdater.compareAndSet(abstractFuture, o, o2)) {
                return true;
            }
        } while (valueUpdater.get(abstractFuture) == o);
        return false;
    }

    @Override
    public final boolean casNodeState(final AbstractFuture abstractFuture, final WaiterNode waiterNode, final WaiterNode waiterNode2) {
        AtomicReferenceFieldUpdater nodeStateUpdater;
        do {
            nodeStateUpdater = this.nodeStateUpdater;
            if (nodeStateUpdater.compareAndSet(abstractFuture, waiterNode, waiterNode2)) {
                return true;
            }
        } while (nodeStateUpdater.get(abstractFuture) == waiterNode);
        return false;
    }

    @Override
    public final void lazySetNext(final WaiterNode waiterNode, final WaiterNode node) {
        // lazySet is an ordered write without a full fence, so other threads may observe the new
        // link later than after a volatile write.
        this.nextUpdater.lazySet(waiterNode, node);
    }

    @Override
    public final void lazySetThread(final WaiterNode waiterNode, final Thread newValue) {
        // Same ordered, fence-free write as lazySetNext, applied to the node's thread field.
        this.threadUpdater.lazySet(waiterNode, newValue);
    }
}
