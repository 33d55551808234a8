/*
 * Coroutine block that, when run, starts the summary load for a LoyaltyViewModel as a separate
 * coroutine in that view model's viewModelScope. It returns without waiting for that coroutine.
 * Each invoke creates a new instance through create, which ignores the scope it is given.
 */
package app.loyalty;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SummaryLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoyaltyViewModel viewModel;

    public SummaryLoadLambda(LoyaltyViewModel loyaltyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loyaltyViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SummaryLoadLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SummaryLoadLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LoyaltyViewModel loyaltyViewModel = this.viewModel;
        loyaltyViewModel.getClass();
        // Launching in viewModelScope ties the load to the view model, so it is cancelled when the
        // view model is cleared and not when the caller's scope ends; CoroutineStart.DEFAULT
        // schedules it at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(loyaltyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SummaryLauncherKt.summaryLauncher(loyaltyViewModel, continuation));
        return Unit.INSTANCE;
    }
}
