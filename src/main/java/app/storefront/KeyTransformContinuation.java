/*
 * Saves the suspended state of LayoutDataLoader.processBookmarksRow: the resume value, the state
 * label, a Function3 transform and the current key.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

public final class KeyTransformContinuation
        extends ContinuationImpl {
    public KeyTransformContinuation(LayoutDataLoader layoutDataLoader, Continuation completion) {
        super(completion);
        this.owner = layoutDataLoader;
    }

    public Object result;

    public int label;

    public Function3 transform;

    public String key;

    public final LayoutDataLoader owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters processBookmarksRow with null arguments; the saved key and transform carry the
        // work forward, not the arguments.
        return this.owner.processBookmarksRow(null, null, this);
    }
}
