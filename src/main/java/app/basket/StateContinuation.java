/*
 * Continuation object for BrandsViewModel.loadMenus with an extra Flow slot; on resume it records
 * the result, sets the sign bit of label and calls loadMenus with itself.
 */
package app.basket;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

public final class StateContinuation extends ContinuationImpl {
    public Flow flow;
    public Object result;
    public int label;
    public final BrandsViewModel viewModel;

    public StateContinuation(BrandsViewModel brandsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = brandsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadMenus(this);
    }
}
