/*
 * Continuation object for BrandsViewModel.loadFeaturedBrands: on resume it saves the result, sets
 * the sign bit of label and calls that method again with itself.
 */
package app.basket;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BrandsViewModel viewModel;

    public ActionContinuation(BrandsViewModel brandsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = brandsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadFeaturedBrands(this);
    }
}
