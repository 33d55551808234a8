/*
 * Saves the suspended state of LayoutDataLoader.fetchReviewCards between suspension points: the
 * resume value, the state label, two Function2 callbacks, an iterator, and the current key and
 * name strings.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class KeyNameTransformContinuation
        extends ContinuationImpl {
    public KeyNameTransformContinuation(LayoutDataLoader layoutDataLoader, Continuation completion) {
        super(completion);
        this.owner = layoutDataLoader;
    }

    public Object result;

    public int label;

    public Function2 block;

    public Function2 transform;

    public Iterator iterator;

    public String key;

    public String name;

    public final LayoutDataLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchReviewCards with null for every other argument, so the call must continue
        // from the state kept in these fields.
        return this.owner.fetchReviewCards(null, null, null, null, this);
    }
}
