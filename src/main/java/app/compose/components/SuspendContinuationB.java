/*
 * Suspension frame for TabRowStateHolder.settle. Resuming stores the result, sets the sign bit of
 * label and calls settle again with this frame.
 */
package app.compose.components;

import coroutines.Continuation2;

public final class SuspendContinuationB extends Continuation2 {
    public TabRowStateHolder owner;;
    public final TabRowStateHolder target;
    public Object result;;
    public int label;

    public SuspendContinuationB(TabRowStateHolder owner, Continuation2 continuation) {
        super(continuation);
        this.target = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.settle(this);
    }
}
