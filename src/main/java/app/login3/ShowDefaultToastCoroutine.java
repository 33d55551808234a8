/*
 * Coroutine body that shows a short toast with a fixed string resource in the captured context,
 * then completes with Unit without suspending.
 */
package app.login3;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowDefaultToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public ShowDefaultToastCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that carries the same context; the scope argument is
        // not kept.
        return new ShowDefaultToastCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDefaultToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT. Toast needs a thread with a Looper, so the dispatcher
        // this runs on matters.
        Toast.makeText(this.$context, 2131952120, 0).show();
        return Unit.INSTANCE;
    }
}
