/*
 * Suspend lambda that stores a received list in the search view model's ViewState. create captures
 * the list, invoke starts a fresh instance and runs it immediately, and invokeSuspend publishes
 * the list through a compareAndSet retry loop.
 */
package app.search;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final SearchViewModel viewModel;

    public UpdateListContinuation(SearchViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UpdateListContinuation continuation = new UpdateListContinuation(this.viewModel, completion);
        // The incoming value is kept untyped here and cast to List only when the body runs.
        continuation.items = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object list, Object completion) {
        // An argument that is not a List fails this cast with ClassCastException before any state
        // changes.
        return ((UpdateListContinuation)this.create((List)list, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Fails fast if the coroutine was resumed with an exception.
        ResultKt.throwOnFailure(result);
        List list = (List)this.items;
        MutableStateFlow uiState = this.viewModel.mutableUiState;
        Object value;
        // Retry until the updated state is published without a concurrent change.
        while (!uiState.compareAndSet(value = uiState.getValue(),
                ViewState.copy$default((ViewState)value, false, null, null, 0, false, false, null, null, false, 0, list, null, null, null, null,
                null, 129023))) {}
        return Unit.INSTANCE;
    }
}
