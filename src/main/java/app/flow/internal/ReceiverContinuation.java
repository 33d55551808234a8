/*
 * Resumption frame for ProductPagingRepository.refresh. Each resume stores the incoming result in
 * data and sets the sign bit of uiState, the coroutine convention for a resumed call. It then
 * calls refresh again with a null argument and this frame.
 */
package app.flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReceiverContinuation extends ContinuationImpl {
    public /* synthetic */ Object data;
    public int uiState;
    public final ProductPagingRepository repository;

    public ReceiverContinuation(ProductPagingRepository owner, Continuation completion) {
        super(completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.uiState |= Integer.MIN_VALUE;
        return this.repository.refresh(null, this);
    }
}
