/*
 * Suspend lambda that calls the stored Function0 once and completes with Unit; nothing in its body
 * suspends.
 */
package restock.detail;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InvokeBlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 block;

    public InvokeBlockCoroutine(Function0 block, Continuation continuation) {
        // Arity 2 covers the coroutine scope and the continuation.
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // A new instance per start, tied to the given completion and reusing the same block.
        return new InvokeBlockCoroutine(block, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starting builds that instance and runs invokeSuspend straight away with Unit.
        return ((InvokeBlockCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure result passed in is rethrown, so the block runs only on success.
        ResultKt.throwOnFailure(value);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
