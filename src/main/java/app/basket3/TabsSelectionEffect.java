/*
 * Coroutine block, run with a CoroutineScope argument, that tells the view model to select the tab
 * matching the captured SelectedTab. It finishes in a single step without suspending.
 */
package app.basket3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabsSelectionEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TabsViewModel viewModel;
    public final SelectedTab state;

    public TabsSelectionEffect(TabsViewModel tabsViewModel, SelectedTab selectedTab, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tabsViewModel;
        this.state = selectedTab;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the view model and the tab are copied into the new
        // instance.
        return new TabsSelectionEffect(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TabsSelectionEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The enum's ordinal is used as the tab index, so the index follows SelectedTab's
        // declaration order; the first constant selects 0.
        this.viewModel.selectTab(this.state.ordinal());
        return Unit.INSTANCE;
    }
}
