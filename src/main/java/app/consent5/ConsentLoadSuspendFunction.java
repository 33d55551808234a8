/*
 * A coroutine lambda, given a scope, that loads the consent state held by a UsercentricsInstance.
 * invoke makes a fresh copy bound to the given continuation through create, then runs that copy's
 * invokeSuspend at once with Unit. invokeSuspend casts the instance's state to ConsentState and
 * returns whatever its load() gives, suspended marker included.
 */
package app.consent5;

import consentcore.ConsentState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConsentLoadSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsercentricsInstance usercentricsInstance;

    public ConsentLoadSuspendFunction(UsercentricsInstance usercentricsInstance, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, continuation);
        this.usercentricsInstance = usercentricsInstance;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsentLoadSuspendFunction(this.usercentricsInstance, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentLoadSuspendFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before load runs.
        ResultKt.throwOnFailure(obj);
        return ((ConsentState) this.usercentricsInstance.getState()).load();
    }
}
