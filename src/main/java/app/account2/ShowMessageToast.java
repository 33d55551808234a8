/*
 * Coroutine body that shows a short toast whose text is the "message" entry of the stored JSON
 * values, then completes with Unit. create carries both the context and the values into a fresh
 * instance per completion, invoke builds and runs that instance immediately, and invokeSuspend
 * finishes without suspending.
 */
package app.account2;

import android.content.Context;
import android.widget.Toast;

import app.json.JsonValues;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that shows the stored "message" value as a short toast.
 */
public final class ShowMessageToast extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final JsonValues message;

    public ShowMessageToast(Context context, JsonValues message, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.message = message;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowMessageToast(context, message, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShowMessageToast) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here before the entry is read.
        ResultKt.throwOnFailure(o);
        // The entry is read when the block runs, not when it is built; a non-String value throws
        // ClassCastException.
        String text = (String) message.get("message");
        Context context = this.context;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, text, 0).show();
        return Unit.INSTANCE;
    }
}
