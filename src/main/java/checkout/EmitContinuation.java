/*
 * Continuation object for a suspended EmittingCollector.emit call, holding two saved locals, the
 * resume result and the state label.
 */
package checkout;

import app.flow2.EmittingCollector;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public EmittingCollector L$0;
    public List L$1;
    public Object result;
    public int label;
    public final EmittingCollector this$0;

    public EmitContinuation(EmittingCollector emittingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = emittingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, following the Kotlin convention for marking a resumed call,
        // then re-enters emit with this continuation and a null value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
