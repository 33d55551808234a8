/*
 * Coroutine body that shows a short toast with the message of a stored GraphQL error, then
 * completes with Unit. create copies the context and error into a fresh instance per completion,
 * invoke constructs that instance and runs it immediately, and invokeSuspend completes without
 * suspending.
 */
package app.account2;

import android.content.Context;
import android.widget.Toast;

import app.json.GraphQlError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that shows an error's message as a short toast.
 */
public final class ShowStringToast extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final GraphQlError messageHolder;

    public ShowStringToast(Context context, GraphQlError messageHolder, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.messageHolder = messageHolder;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowStringToast(context, messageHolder, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShowStringToast) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume so the toast is shown only on a normal start.
        ResultKt.throwOnFailure(o);
        // The field is read when the block runs, so the toast shows whatever message the error
        // object holds at that moment.
        String text = messageHolder.message;
        Context context = this.context;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, text, 0).show();
        return Unit.INSTANCE;
    }
}
