/*
 * Continuation for OrdersPagingSource.load that keeps the label and last result between
 * suspensions and re-enters load with itself on resume.
 */
package app.product2;

import app.data.orders.OrdersPagingSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of OrdersPagingSource.load(). */
public final class LoadContinuation extends ContinuationImpl {
    public final OrdersPagingSource loader;
    public int label;
    public Object result;

    public LoadContinuation(OrdersPagingSource loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
