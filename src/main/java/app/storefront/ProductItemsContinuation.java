/*
 * Saves the suspended state of LayoutDataLoader.buildImageCarouselItems: the resume value, the
 * state label, an ArrayList of items and the current key.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;


public final class ProductItemsContinuation extends ContinuationImpl {
    public ProductItemsContinuation(LayoutDataLoader layoutDataLoader, Continuation completion) {
        super(completion);
        this.owner = layoutDataLoader;
    }

    public Object result;

    public int label;

    public ArrayList items;

    public String key;

    public final LayoutDataLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters buildImageCarouselItems with null for its three arguments; only this object's
        // fields carry state across the resumption.
        return this.owner.buildImageCarouselItems(null, null, null, this);
    }
}
