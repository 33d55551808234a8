/*
 * Wraps an observer so signals from several threads reach it one at a time. A caller that finds no
 * one emitting takes the emitting flag and calls downstream directly. A caller that finds someone
 * emitting adds its signal to a queue instead. onNext drains that queue after its own delivery,
 * repeating until the queue is empty, while onCompleted and onError do no draining. The first
 * completion or error sets terminated, and all later calls then return with no effect.
 */
package rx.serialized;

import E1.ObjectPool;

import hl.Observer;

import kl.ErrorAttachment;

import ml.ErrorNotification;
import ml.Notifications;

public final class SerializedObserver implements Observer {
    public final Observer downstream;
    /**
     * Guarded by the lock. True while some thread owns delivery to downstream.
     */
    public boolean emitting;
    /**
     * Volatile, so the quick check before locking can skip the lock once the stream has ended. It
     * is checked again inside the lock.
     */
    public volatile boolean terminated;
    /**
     * Holds signals added while another thread was emitting. It is created lazily, and the drain
     * loop takes it out whole.
     */
    public ObjectPool queue;

    public SerializedObserver(final Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onCompleted() {
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            this.terminated = true;
            // Another thread is delivering, so completion is queued and reaches downstream through
            // that thread's drain loop.
            if (this.emitting) {
                ObjectPool objectPool;
                if ((objectPool = this.queue) == null) {
                    objectPool = new ObjectPool(0, 0);
                    this.queue = objectPool;
                }
                objectPool.add(Notifications.COMPLETED);
                return;
            }
            this.emitting = true;
        }
        this.downstream.onCompleted();
    }

    @Override
    public final void onError(final Throwable t) {
        io.channel.com.bumptech.glide.e_2.K(t);
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            this.terminated = true;
            // Same handoff as onCompleted: the error waits in the queue behind items queued
            // earlier.
            if (this.emitting) {
                ObjectPool objectPool;
                if ((objectPool = this.queue) == null) {
                    objectPool = new ObjectPool(0, 0);
                    this.queue = objectPool;
                }
                objectPool.add(new ErrorNotification(t));
                return;
            }
            this.emitting = true;
        }
        this.downstream.onError(t);
    }

    @Override
    public final void onNext(final Object o) {
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            if (this.emitting) {
                ObjectPool objectPool;
                if ((objectPool = this.queue) == null) {
                    objectPool = new ObjectPool(0, 0);
                    this.queue = objectPool;
                }
                Object value;
                if (o == null) {
                    // Null is stored as a marker, because a null entry ends the drain loop's scan
                    // of a batch.
                    value = Notifications.NULL_VALUE;
                }
                else {
                    value = o;
                }
                objectPool.add(value);
                return;
            }
            this.emitting = true;
        }
        try {
            this.downstream.onNext(o);
        }
        catch (Throwable t) {
            // Marks the stream ended before handing the failure on, so no later signal gets
            // through.
            this.terminated = true;
            io.channel.com.bumptech.glide.e_2.M(t, this.downstream, o);
            return;
        }
        // Replay whatever other callers queued while this one was emitting
        while (true) {
            ObjectPool queue;
            int i;
            synchronized (this) {
                // Takes the whole queue under the lock and clears the field, so callers arriving
                // during delivery start a new queue.
                queue = this.queue;
                i = 0;
                if (queue == null) {
                    // Emitting is released only after finding the queue empty while holding the
                    // lock, so no queued signal is left without a deliverer.
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            final Object[] array = queue.items;
            final int length = array.length;
            while (i < length) {
                final Object o2 = array[i];
                // A null entry ends this batch; the loop then goes back to check for a newer
                // queue.
                if (o2 == null) {
                    break;
                }
                try {
                    // A true result ends the stream: terminated is set and the rest of the batch
                    // is dropped.
                    if (Notifications.accept(this.downstream, o2)) {
                        this.terminated = true;
                        return;
                    }
                    i++;
                }
                catch (Throwable t) {
                    this.terminated = true;
                    io.channel.com.bumptech.glide.e_2.K(t);
                    // Attaches this call's own value to the error before passing the error
                    // downstream.
                    ErrorAttachment.attach(o, t);
                    this.downstream.onError(t);
                    return;
                }
            }
        }
    }
}
