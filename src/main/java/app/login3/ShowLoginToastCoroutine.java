/*
 * Coroutine body that asks CornerTagComposables to show a dialog built from two fixed string
 * resources over the captured LoginFragment, then completes with Unit without suspending.
 */
package app.login3;

import dialogs.CornerTagComposables;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowLoginToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment this$0;

    public ShowLoginToastCoroutine(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment is carried into new instances; the scope argument is dropped.
        return new ShowLoginToastCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoginToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The two resource ids are passed in this order, followed by the fragment that hosts the
        // dialog.
        CornerTagComposables.showDialog(2131953601, 2131953602, this.this$0);
        return Unit.INSTANCE;
    }
}
