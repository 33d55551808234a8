/*
 * Continuation state for EmitDispatcher.flashHighlight. On resume it stores the resumed value in
 * result, sets the sign bit of label, and calls flashHighlight again with null and itself as the
 * continuation.
 */
package app.productpage;

import app.compose.screens.EmitDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitDispatcher owner;

    public ContinuationStateWrapper(EmitDispatcher emitDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = emitDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.flashHighlight(null, this);
    }
}
