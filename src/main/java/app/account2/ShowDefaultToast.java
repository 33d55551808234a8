/*
 * Coroutine body that shows a short toast of one fixed string resource in the stored context and
 * completes with Unit. create copies the context into a fresh instance for each completion, invoke
 * builds that instance and runs it at once, and invokeSuspend does the work without ever
 * suspending.
 */
package app.account2;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that shows a fixed string resource as a short toast.
 */
public final class ShowDefaultToast extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public ShowDefaultToast(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowDefaultToast(context, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShowDefaultToast) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, so no toast appears in that
        // case.
        ResultKt.throwOnFailure(o);
        Context context = this.context;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, 2131952120, 0).show();
        return Unit.INSTANCE;
    }
}
