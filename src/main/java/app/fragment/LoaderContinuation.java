/*
 * Resume frame for a suspended ShopableInstagramPagingSource.load call. It saves the result, sets
 * the top bit of state, and re-enters load with a null first argument and itself as the
 * continuation.
 */
package app.fragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ShopableInstagramPagingSource pagingSource;

    public LoaderContinuation(ShopableInstagramPagingSource shopableInstagramPagingSource, Continuation continuation) {
        super(continuation);
        this.pagingSource = shopableInstagramPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.pagingSource.load(null, this);
    }
}
