package app.compose.components;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import interaction.StateHolder;

/**
 * Continuation for TabRowStateHolder.update; state, owner and result hold values across
 * suspension.
 */
public final class SuspendContinuationA extends ContinuationImpl {
    public StateHolder state;
    public TabRowStateHolder owner;;
    public final TabRowStateHolder target;
    public Object result;;
    public int label;

    public SuspendContinuationA(TabRowStateHolder owner, Continuation continuation) {
        super(continuation);
        this.target = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this continuation as resumed before it is passed back into
        // update.
        this.label |= Integer.MIN_VALUE;
        return this.target.update(null, this);
    }
}
