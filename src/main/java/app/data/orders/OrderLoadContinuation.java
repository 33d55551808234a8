package app.data.orders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for a suspended OrdersPagingSource.load call, holding the resumed result and the
 * state label between suspensions.
 */
public final class OrderLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final OrdersPagingSource owner;

    public OrderLoadContinuation(OrdersPagingSource pagingSource, Continuation completion) {
        super(completion);
        this.owner = pagingSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call so load() continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the params so load() takes them from the state saved on this
        // continuation.
        return this.owner.load(null, this);
    }
}
