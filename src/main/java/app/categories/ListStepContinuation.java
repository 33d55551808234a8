/*
 * Resumption state for CategoryRepository.fetchCategoriesInBatches, with extra fields for an
 * index, two lists and a list index kept between resumptions. invokeSuspend stores the result,
 * sets label's top bit and calls that method again with this continuation.
 */
package app.categories;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CategoryRepository owner;
    public int index;
    public List others;
    public List items;
    public int listIndex;

    public ListStepContinuation(CategoryRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchCategoriesInBatches(null, this);
    }
}
