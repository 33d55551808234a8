/*
 * Suspend lambda that writes a selected tab index into the search view model's ViewState. It
 * retries compareAndSet until the copy holding the new index is installed, and invoke builds a
 * fresh instance for each call.
 */
package app.search;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateTabContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int tabIndex;
    public final SearchViewModel viewModel;

    public UpdateTabContinuation(SearchViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UpdateTabContinuation continuation = new UpdateTabContinuation(this.viewModel, completion);
        // Any Number is accepted and truncated by intValue, so 2.7 becomes tab 2; a value that is
        // not a Number throws ClassCastException.
        continuation.tabIndex = ((Number)value).intValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int intValue = ((Number)value).intValue();
        Continuation continuation = (Continuation)completion;
        // The value is unboxed and then reboxed as an Integer, so create always receives an
        // Integer.
        return ((UpdateTabContinuation)this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any state is touched.
        ResultKt.throwOnFailure(result);
        int index = this.tabIndex;
        MutableStateFlow uiState = this.viewModel.mutableUiState;
        Object value;
        // Retry until the updated state is published without a concurrent change.
        while (!uiState.compareAndSet(value = uiState.getValue(),
                ViewState.copy$default((ViewState)value, false, null, null, 0, false, false, null, null, false, index, null, null, null, null,
                null, null, 130047))) {}
        return Unit.INSTANCE;
    }
}
