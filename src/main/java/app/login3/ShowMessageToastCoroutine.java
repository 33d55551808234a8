/*
 * Coroutine body that shows a short toast whose text is the "message" entry of the captured map,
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

import java.util.Map;

public final class ShowMessageToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    /**
     * This map's "message" entry supplies the toast text; no other key is read.
     */
    public final Map $error;

    public ShowMessageToastCoroutine(Context context, Map messageSource, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$error = messageSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowMessageToastCoroutine(this.$context, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The entry is cast to String, so a value of any other type throws ClassCastException; a
        // missing key yields null, which is passed on unchanged.
        Toast.makeText(this.$context, (String) this.$error.get("message"), 0).show();
        return Unit.INSTANCE;
    }
}
