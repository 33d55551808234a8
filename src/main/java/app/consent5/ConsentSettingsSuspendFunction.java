/*
 * Continuation frame for UsercentricsInstance.loadSettings. Each resume stores the incoming
 * result, sets the sign bit of resultState and calls loadSettings(false, this). A suspended marker
 * is returned as is so the caller suspends too, and any other value is wrapped by ResultBox.box.
 */
package app.consent5;

import chat.coroutine.SuspendableHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import results.ResultBox;

public final class ConsentSettingsSuspendFunction extends ContinuationImpl {
    public final UsercentricsInstance usercentricsInstance;
    public SuspendableHandler suspendableHandler;
    public UsercentricsInstance instance;
    public Object result;
    public int resultState;

    public ConsentSettingsSuspendFunction(UsercentricsInstance usercentricsInstance, Continuation continuation) {
        super(continuation);
        this.usercentricsInstance = usercentricsInstance;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // The false argument is fixed, so every resume through this frame repeats the same call.
        Object objL = this.usercentricsInstance.loadSettings(false, this);
        if (objL == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objL;
        }
        return ResultBox.box(objL);
    }
}
