package app.compose.components;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for TabRowStateHolder.settle; result keeps the value it was resumed with.
 */
public final class SuspendContinuationB extends ContinuationImpl {
    public TabRowStateHolder owner;;
    public final TabRowStateHolder target;
    public Object result;;
    public int label;

    public SuspendContinuationB(TabRowStateHolder owner, Continuation continuation) {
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
