/*
 * Coroutine body that shows a short toast with the message of the captured GraphQL error in the
 * captured context, then completes with Unit without suspending.
 */
package app.login3;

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

public final class ShowErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final GraphQlError $error;

    public ShowErrorToastCoroutine(Context context, GraphQlError graphQlError, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$error = graphQlError;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies both captured values into the new instance, and invoke runs it at once
        // with Unit as the resume value.
        return new ShowErrorToastCoroutine(this.$context, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The error's message field is used as the toast text; a null error throws
        // NullPointerException here.
        Toast.makeText(this.$context, this.$error.message, 0).show();
        return Unit.INSTANCE;
    }
}
