/*
 * Subscriber that ignores items and completion, but turns any error into a thrown
 * OnErrorNotImplementedException, so an error that reaches it is raised rather than dropped.
 */
package rx.serialized;

import rx.Subscriber;

import rx.exceptions.OnErrorNotImplementedException;

public final class ThrowOnErrorObserver extends Subscriber {
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(final Throwable initialCause) {
        throw new OnErrorNotImplementedException(initialCause);
    }

    @Override
    public final void onNext(final Object o) {
    }
}
