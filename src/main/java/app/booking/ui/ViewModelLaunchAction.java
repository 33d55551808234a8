/*
 * Coroutine body that starts a second coroutine in the booking view model's viewModelScope to
 * refresh its calendar state, then returns Unit without waiting for it. Because it passes a null
 * list, the refresh keeps the existing daily logs and takes only the visible month afresh.
 */
package app.booking.ui;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ViewModelLaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingViewModel viewModel;

    public final Continuation create(Object value, Continuation completion) {
        return new ViewModelLaunchAction(this.viewModel, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ViewModelLaunchAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BookingViewModel bookingViewModel = this.viewModel;
        // Throws NullPointerException here if the view model is null, before anything is launched.
        bookingViewModel.getClass();
        // The inner action gets a null completion because launch supplies its own; it runs in the
        // view model's scope, not as a child of this coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(bookingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateStateAction(bookingViewModel, null, null));
        return Unit.INSTANCE;
    }

    public ViewModelLaunchAction(BookingViewModel bookingViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = bookingViewModel;
    }
}
