package app.loyalty;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import Rp.E0_2;

import com.dorravex.model.api.loyalty.LoyaltySummaryResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;

/**
 * Applies each LoadResult from the summary load to the view model's state.
 */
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
        // The emitted value is kept on the new instance, because invoke passes it to create and
        // gives invokeSuspend only Unit.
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
        ResultKt.throwOnFailure(outcome);
        LoadResult loadResult = (LoadResult) this.result;
        Object value = null;
        LoyaltyViewModel loyaltyViewModel = this.viewModel;
        if (loadResult instanceof AuthEventSuccess) {
            E0_2 stateFlow = loyaltyViewModel.state;
            // Repeats the read until j accepts it with the new state; success clears the loading
            // flag and stores the response.
            do {
                value = stateFlow.getValue();
                ((LoyaltyViewState) value).getClass();
            } while (!stateFlow.j(value, new LoyaltyViewState(false, (LoyaltySummaryResponse) ((AuthEventSuccess) loadResult).value)));
        } else if (loadResult instanceof Failure) {
            // On failure only the loading flag is cleared; the previous summary is kept.
            E0_2 failureStateFlow = loyaltyViewModel.state;
            do {
                value = failureStateFlow.getValue();
            } while (!failureStateFlow.j(value, new LoyaltyViewState(false, ((LoyaltyViewState) value).data)));
        } else {
            // Any LoadResult that is neither AuthEventSuccess nor Failure ends in an exception.
            throw new go.o_2(0);
        }
        return Unit.INSTANCE;
    }
}
