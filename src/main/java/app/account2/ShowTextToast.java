/*
 * Coroutine body that resolves a string resource through the stored fragment and shows it as a
 * short toast, completing with Unit. create hands the context and fragment to a fresh instance per
 * completion, invoke builds that instance and runs it at once, and invokeSuspend finishes in one
 * step without suspending.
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
 * Suspend block that shows a string resource of the fragment as a short toast.
 */
public final class ShowTextToast extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final ForgotPasswordFragment resources;

    public ShowTextToast(Context context, ForgotPasswordFragment resources, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.resources = resources;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowTextToast(context, resources, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShowTextToast) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before the resource lookup.
        ResultKt.throwOnFailure(o);
        Context context = this.context;
        // getText runs through the fragment when the block executes, so the fragment has to be
        // attached by then; duration 0 means LENGTH_SHORT.
        Toast.makeText(context, resources.getText(2131953602), 0).show();
        return Unit.INSTANCE;
    }
}
