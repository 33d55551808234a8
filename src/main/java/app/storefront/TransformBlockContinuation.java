/*
 * Saves the suspended state of LayoutDataLoader.fetchCategoryGrids: the resume value, the state
 * label, two Function3 callbacks, the current key and an iterator.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

import kotlin.jvm.functions.Function3;

public final class TransformBlockContinuation extends ContinuationImpl {
    public TransformBlockContinuation(LayoutDataLoader layoutDataLoader, Continuation completion) {
        super(completion);
        this.owner = layoutDataLoader;
    }

    public Object result;

    public int label;

    public Function3 block;

    public Function3 transform;

    public String key;

    public Iterator iterator;

    public final LayoutDataLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchCategoryGrids with null for both arguments, so the key, iterator and
        // callbacks saved here must carry the iteration forward.
        return this.owner.fetchCategoryGrids(null, null, this);
    }
}
