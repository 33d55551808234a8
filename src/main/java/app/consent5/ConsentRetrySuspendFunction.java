/*
 * Continuation frame for UsercentricsInstance.retry. On each resume it records the incoming
 * result, sets the sign bit of resultState and calls retry again with itself as continuation. The
 * suspended marker is passed up unchanged, and any other value is wrapped by ResultBox.box.
 */
package app.consent5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import results.ResultBox;

public final class ConsentRetrySuspendFunction extends ContinuationImpl {
    public final UsercentricsInstance usercentricsInstance;
    public Object result;
    public int resultState;

    public ConsentRetrySuspendFunction(UsercentricsInstance usercentricsInstance, Continuation continuation) {
        super(continuation);
        this.usercentricsInstance = usercentricsInstance;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        Object objC = UsercentricsInstance.retry(this.usercentricsInstance, null, this);
        if (objC == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objC;
        }
        return ResultBox.box(objC);
    }
}
