/*
 * Continuation object for a suspended loadCategoryMenu call: when resumed it records the result
 * and calls loadCategoryMenu again, passing itself.
 */
package app.async;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FavouriteBrandsRepository repository;

    public SuspendContinuation(FavouriteBrandsRepository favouriteBrandsRepository, Continuation continuation) {
        super(continuation);
        this.repository = favouriteBrandsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the sign bit and leaves the lower label bits unchanged, so loadCategoryMenu
        // receives both in one int.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCategoryMenu(null, this);
    }
}
