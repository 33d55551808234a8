// Stands in for the common part of Channel.io's store binders (Binder1 to Binder8): each observes
// its states and, once every state has given a value, hands the latest values to its target after
// every change; unbind stops the observing.
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.bind.Binder;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class StoreBinder extends Binder {
    private final Object[] values;
    private final boolean[] received;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    StoreBinder(int size) {
        values = new Object[size];
        received = new boolean[size];
    }

    private Runnable redelivery;

    /** What revoke runs: handing the latest values to the target again. */
    final void onRevoke(Runnable redelivery) {
        this.redelivery = redelivery;
    }

    /** Hands the latest values to the target again, once every state has given one. */
    public void revoke() {
        Runnable runnable = redelivery;
        if (runnable != null && complete()) runnable.run();
    }

    final synchronized boolean complete() {
        for (boolean got : received) {
            if (!got) return false;
        }
        return true;
    }

    final void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Keeps the value of state index; true once every state has given one. */
    final synchronized boolean receive(int index, Object value) {
        values[index] = value;
        received[index] = true;
        for (boolean got : received) {
            if (!got) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    final <T> T value(int index) {
        return (T) values[index];
    }

    @Override
    public boolean isRunning() {
        return subscriptions.hasSubscriptions() && !subscriptions.isUnsubscribed();
    }

    @Override
    public void unbind() {
        subscriptions.unsubscribe();
    }
}
