/*
 * Continuation frame that, on each resume, stores the incoming result, sets the sign bit of
 * resultState and calls CallbackRegistry.register(null, this). It returns that value unwrapped,
 * suspended marker included.
 */
package app.consent5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import errors.MessageException;

public final class ConsentSuspendFunction extends ContinuationImpl {
    public CallbackRegistry callbackRegistry;
    public MessageException messageException;
    public UsercentricsInstance usercentricsInstance;
    public Object result;
    public int resultState;

    public ConsentSuspendFunction(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        CallbackRegistry callbackRegistry = CallbackRegistry.INSTANCE;
        // No stored instance is passed on; register receives only null and this frame.
        return CallbackRegistry.register(null, this);
    }
}
