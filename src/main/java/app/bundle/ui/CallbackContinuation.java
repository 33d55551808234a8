/*
 * Coroutine body that moves focus to a held FocusRequester and finishes at once. Each invoke
 * builds a fresh instance through create, which carries the same requester, and then runs
 * invokeSuspend on that instance.
 */
package app.bundle.ui;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallbackContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester callback;

    public CallbackContinuation(FocusRequester focusRequester, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = focusRequester;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CallbackContinuation(this.callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw; the scope itself
        // is never read by the body.
        return ((CallbackContinuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(resumeValue);
        FocusRequester focusRequester = this.callback;
        // A null requester turns the body into a no-op that still completes with Unit and never
        // suspends.
        if (focusRequester != null) {
            focusRequester.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
