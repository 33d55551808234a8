/*
 * Resumption frame for the suspending ProductPagingRepository.offsetAdd. It keeps the repository,
 * the uiState label and the last resumed result, and each resume calls offsetAdd again with this
 * frame in place of real arguments.
 */
package app.flow.internal;

import app.paging.PagingKey;

import brands.BrandItemRef;

import suspending.Continuation2;

public final class ChainedContinuation extends Continuation2 {
    public BrandItemRef state;
    public PagingKey type;

    public /* synthetic */ Object content;
    public final ProductPagingRepository kotlinFlow;

    public int uiState;

    public ChainedContinuation(ProductPagingRepository productPagingRepository, Continuation2 completion) {
        super(completion);
        this.kotlinFlow = productPagingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.content = obj;
        // The sign bit is the coroutine convention's mark for a resumed call.
        this.uiState |= Integer.MIN_VALUE;
        return ProductPagingRepository.offsetAdd(kotlinFlow, null, null, this);
    }
}
