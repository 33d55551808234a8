/*
 * Holds the resume result and label for a suspended TabBarViewModel.fetchIcon call. When resumed,
 * invokeSuspend stores the result, sets the label's sign bit and re-enters fetchIcon with null
 * arguments and this object.
 */
package app.tabbar;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TabBarRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TabBarViewModel viewModel;

    public TabBarRefreshContinuation(TabBarViewModel tabBarViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = tabBarViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchIcon(null, null, this);
    }
}
