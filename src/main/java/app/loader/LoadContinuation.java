/*
 * Suspension record for BlogPostsPagingSource.load: on resume it keeps the result and calls load
 * again with itself, passing null as the first argument.
 */
package app.loader;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public final BlogPostsPagingSource loader;
    public int label;

    public LoadContinuation(BlogPostsPagingSource buttonColors, Continuation continuation) {
        super(continuation);
        this.loader = buttonColors;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
