package rx.serialized;

/**
 * RxJava 1's rx.observers.SerializedObserver (the served rxjava 1.3.8 has it under that name):
 * library code, kept in SerializedObserverLibraryCopies.java (out of the build). Nothing in the app
 * builds this class.
 */
public final class SerializedObserver {
    public final Object downstream;

    public SerializedObserver(final Object downstream) {
        this.downstream = downstream;
    }

    public final void onNext(final Object t) {
        throw new IllegalArgumentException("SerializedObserver");
    }
}
