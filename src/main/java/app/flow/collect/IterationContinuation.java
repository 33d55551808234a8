/*
 * Suspension state for WishlistRepository.getWishlistItemsPage: on resume it records the result,
 * sets the sign bit of label and calls that method again with itself.
 */
package app.flow.collect;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class IterationContinuation extends ContinuationImpl {
    public final WishlistRepository owner;
    public Object result;
    public int label;
    public List items;
    public Iterator iterator;
    public Collection iterable;

    public IterationContinuation(WishlistRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The page argument is fixed at 0 on every resume.
        return owner.getWishlistItemsPage(0, this);
    }
}
