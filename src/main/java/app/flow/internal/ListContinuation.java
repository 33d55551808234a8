package app.flow.internal;

import java.util.List;

import suspending.Continuation2;

/**
 * Keeps the product list across suspension points inside fetchOrderedProducts.
 */
public final class ListContinuation extends Continuation2 {
    public List products;

    public /* synthetic */ Object data;
    public final ProductPagingRepository repository;
    public int uiState;

    public ListContinuation(ProductPagingRepository productPagingRepository, Continuation2 completion) {
        super(completion);
        this.repository = productPagingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Sign bit marks resumption; fetchOrderedProducts reads its progress from this frame.
        this.uiState |= Integer.MIN_VALUE;
        return this.repository.fetchOrderedProducts(null, this);
    }
}
