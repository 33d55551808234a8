/*
 * Coroutine body that shows a short toast in the captured context, using a fixed string resource
 * looked up through the captured LoginFragment, then completes with Unit without suspending.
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

public final class ShowTextToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final LoginFragment this$0;

    public ShowTextToastCoroutine(Context context, LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.this$0 = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowTextToastCoroutine(this.$context, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowTextToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Fragment.getText resolves the string through the fragment's own context and throws if
        // the fragment is not attached, while the toast itself uses the separately captured
        // context.
        Toast.makeText(this.$context, this.this$0.getText(2131953602), 0).show();
        return Unit.INSTANCE;
    }
}
