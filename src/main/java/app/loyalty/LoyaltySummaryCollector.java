/*
 * Coroutine block that applies one LoadResult from a summary load to the view model's state flow.
 * A success replaces the state with its LoyaltySummaryResponse, a failure keeps the old data, and
 * in both cases the first ViewState argument becomes false. invoke builds a fresh instance per
 * value through create, which stores the value in result for invokeSuspend to read.
 */
package app.loyalty;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlinx.coroutines.flow.MutableStateFlow;

import com.dorravex.model.api.loyalty.LoyaltySummaryResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;

public final class LoyaltySummaryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final LoyaltyViewModel viewModel;

    public LoyaltySummaryCollector(LoyaltyViewModel loyaltyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loyaltyViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoyaltySummaryCollector loyaltySummaryCollector = new LoyaltySummaryCollector(this.viewModel, continuation);
        // The incoming value is kept here because invokeSuspend receives only Unit.
        loyaltySummaryCollector.result = value;
        return loyaltySummaryCollector;
    }

    @Override
    public final Object invoke(Object loadResult, Object continuation) {
        return ((LoyaltySummaryCollector) create((LoadResult) loadResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(outcome);
        LoadResult loadResult = (LoadResult) this.result;
        Object value = null;
        LoyaltyViewModel loyaltyViewModel = this.viewModel;
        if (loadResult instanceof AuthEventSuccess) {
            MutableStateFlow stateFlow = loyaltyViewModel.getState$app();
            // compareAndSet repeats the read-and-replace whenever another writer changed the state
            // in between, so a concurrent update is never overwritten unseen.
            do {
                value = stateFlow.getValue();
                ((ViewState) value).getClass();
            } while (!stateFlow.compareAndSet(value, new ViewState(false, (LoyaltySummaryResponse) ((AuthEventSuccess) loadResult).getData())));
        } else if (loadResult instanceof Failure) {
            // On failure only the loading flag is cleared; the previous summary is kept.
            MutableStateFlow failureStateFlow = loyaltyViewModel.getState$app();
            do {
                value = failureStateFlow.getValue();
            } while (!failureStateFlow.compareAndSet(value, new ViewState(false, ((ViewState) value).getData())));
        } else {
            // Any LoadResult subtype other than AuthEventSuccess and Failure throws
            // NoWhenBranchMatchedException.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
