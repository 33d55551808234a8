package app.storefront;

import coroutines.Continuation2;

/**
 * Holds only the result and resume label for fetchRelatedCategoryProducts, with no other locals
 * saved across suspension.
 */
public final class SingleResultContinuationY extends Continuation2 {
    public SingleResultContinuationY(LayoutDataLoader layoutDataLoader, Continuation2 completion) {
        super(completion);
        this.owner = layoutDataLoader;
    }

    public Object result;

    public int label;

    public final LayoutDataLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // The null argument is not read on resume; execution continues from the saved label.
        return this.owner.fetchRelatedCategoryProducts(null, this);
    }
}
