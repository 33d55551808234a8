/*
 * Takes one loaded List and, if it has any items, runs a ComposeActionHandler on the view model,
 * built from the captured handle, the list, the view model and 2; an empty list does nothing.
 * invoke makes a fresh instance through create, which stores the list in items, and runs
 * invokeSuspend with Unit.
 */
package app.data.loaders;

import java.util.List;

import app.booking.ui.ComposeActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultChecks;

public final class ListLoadedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The List stored by create. It must not be null, since invokeSuspend calls isEmpty on it
     * directly.
     */
    public Object items;
    public final String $handle;
    public final PageViewModel this$0;

    public ListLoadedSuspendLambda(PageViewModel pageViewModel, String handle, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pageViewModel;
        this.$handle = handle;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ListLoadedSuspendLambda listLoadedSuspendLambda = new ListLoadedSuspendLambda(this.this$0, this.$handle, continuation);
        listLoadedSuspendLambda.items = value;
        return listLoadedSuspendLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((ListLoadedSuspendLambda) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        List list = (List) this.items;
        if (!list.isEmpty()) {
            this.this$0.runAction(new ComposeActionHandler(this.$handle, list, this.this$0, 2));
        }
        return Unit.INSTANCE;
    }
}
