/*
 * Suspension state for EmittingCollector.emit: on resume it stores the result, flags label and
 * calls emit again with a null value and itself. The remaining public fields are not set in this
 * class.
 */
package app.flow.collect;

import app.flow2.EmittingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public List items;
    public Collection destination;
    public Iterator iterator;
    public final EmittingCollector owner;

    public EmitContinuation(EmittingCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and leaves the low 31 bits unchanged; e.g. label 1 becomes 0x80000001,
        // that is Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
