/*
 * Resumption state for CategoryRepository.fetchFirstCategory. invokeSuspend records the resumed
 * result, sets the top bit of label and calls fetchFirstCategory again with a null first argument
 * and this continuation.
 */
package app.categories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CategoryRepository owner;

    public SecondStepContinuation(CategoryRepository localRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = localRepository;
    }

    @Override
    public final Object invokeSuspend(Object dispatcher) {
        this.result = dispatcher;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchFirstCategory(null, this);
    }
}
