/*
 * Coroutine context element registered under the key passed to the constructor, serving as the
 * CoroutineExceptionHandler for any context that includes it. Its handler only copies priority
 * into a local variable and then returns, so an exception delivered to this handler goes no
 * further than this class.
 */
package app.flow.internal;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PriorityExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int priority;

    public PriorityExceptionHandler(CoroutineContext.Key key, int priority) {
        super(key);
        this.priority = priority;
    }

    private final void ignoreException(CoroutineContext context, Throwable exception) {
    }

    private final void discardException(CoroutineContext context, Throwable exception) {
    }

    // Exceptions are swallowed regardless of the priority.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        int priority = this.priority;
    }
}
