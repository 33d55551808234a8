/*
 * Resumption frame for ProductPagingRepository.getProductsByIds, with a products list kept on the
 * frame. Each resume stores the result in data and sets the sign bit of uiState, the coroutine
 * convention for a resumed call. It then calls getProductsByIds again with a null argument and
 * this frame.
 */
package app.flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ListContinuation extends ContinuationImpl {
    public List products;

    public /* synthetic */ Object data;
    public final ProductPagingRepository repository;
    public int uiState;

    public ListContinuation(ProductPagingRepository productPagingRepository, Continuation completion) {
        super(completion);
        this.repository = productPagingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.uiState |= Integer.MIN_VALUE;
        return this.repository.getProductsByIds(null, this);
    }
}
