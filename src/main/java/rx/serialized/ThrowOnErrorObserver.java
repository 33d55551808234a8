package rx.serialized;

import hl.Subscriber;

import kl.OnErrorNotImplemented;

/**
 * Ignores values and completion. Any error is rethrown to the caller of onError, wrapped in
 * OnErrorNotImplemented.
 */
public final class ThrowOnErrorObserver extends Subscriber {
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(final Throwable initialCause) {
        throw new OnErrorNotImplemented(initialCause);
    }

    @Override
    public final void onNext(final Object o) {
    }
}
