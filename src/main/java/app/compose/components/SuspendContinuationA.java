/*
 * Suspension frame for TabRowStateHolder.update: it keeps the holder as target and, when resumed,
 * calls update again with itself as the continuation.
 */
package app.compose.components;

import coroutines.Continuation2;
import interaction.StateHolder;

public final class SuspendContinuationA extends Continuation2 {
    public StateHolder state;
    public TabRowStateHolder owner;;
    public final TabRowStateHolder target;
    public Object result;;
    public int label;

    public SuspendContinuationA(TabRowStateHolder owner, Continuation2 continuation) {
        super(continuation);
        this.target = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before update is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.target.update(null, this);
    }
}
