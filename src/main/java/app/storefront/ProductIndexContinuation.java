/*
 * Saves the suspended state of LayoutDataLoader.fetchBlogPostCarousels: the resume value, the
 * state label, an iterator, the current boxed index and name, and two untyped objects held as
 * action and callback.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.Iterator;


public final class ProductIndexContinuation
        extends ContinuationImpl {
    public ProductIndexContinuation(LayoutDataLoader layoutDataLoader, Continuation completion) {
        super(completion);
        this.owner = layoutDataLoader;
    }

    public Object result;

    public int label;

    public Iterator iterator;

    public Integer index;

    public String name;

    public Object action;

    public Object callback;

    public final LayoutDataLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchBlogPostCarousels with null arguments, relying on the fields above to
        // continue.
        return this.owner.fetchBlogPostCarousels(null, null, this);
    }
}
