/*
 * A one-argument suspend lambda that emits a ComposeActionHandler event on the page view model for
 * each non-empty list it receives. invoke casts its first argument to List. create copies the view
 * model and source name into a new instance holding that list in L$0, and invokeSuspend on the
 * copy runs straight through to Unit.
 */
package app.homepage;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import results.ResultChecks;

import app.booking.ui.ComposeActionHandler;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SourceNameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $sourceName;
    public final PageViewModel $viewModel;
    public Object L$0;

    public SourceNameLoader(PageViewModel pageViewModel, String str, Continuation continuation2) {
        super(2, continuation2);
        this.$viewModel = pageViewModel;
        this.$sourceName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SourceNameLoader sourceNameLoader = new SourceNameLoader(this.$viewModel, this.$sourceName, continuation2);
        sourceNameLoader.L$0 = obj;
        return sourceNameLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object list, Object continuation2) {
        // An argument that is not a List fails here with ClassCastException. A null passes the
        // cast but reaches isEmpty in invokeSuspend.
        return ((SourceNameLoader) create((List) list, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        List list = (List) this.L$0;
        // An empty list emits nothing and still returns Unit.
        if (!list.isEmpty()) {
            PageViewModel pageViewModel = this.$viewModel;
            PageViewModel.emitEvent(pageViewModel, new ComposeActionHandler(this.$sourceName, list, pageViewModel, 18));
        }
        return Unit.INSTANCE;
    }
}
