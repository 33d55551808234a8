/*
 * Coroutine body that rebuilds the booking view model's calendar state in one write, taking the
 * visible month from the view model and either the given list or the state's current daily logs.
 * It finishes without suspending and returns Unit.
 */
package app.booking.ui;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; null keeps the daily logs already held in the state.
     */
    public final List newList;
    public final BookingViewModel viewModel;

    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance bound to its completion, carrying the same view model
        // and list.
        return new UpdateStateAction(this.viewModel, this.newList, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((UpdateStateAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        BookingViewModel bookingViewModel = this.viewModel;
        MutableState atomicState = bookingViewModel.getCalendarState();
        List list = this.newList;
        if (list == null) {
            list = ((CalendarState) atomicState.getValue()).getDailyLogs();
        }
        // Only the visible month and the list change; log doses are copied from the current state.
        // The selected date is kept from the current state.
        atomicState.setValue(new CalendarState(bookingViewModel.getVisibleMonth(), ((CalendarState) atomicState.getValue()).getSelectedDate(), list, ((CalendarState) bookingViewModel.getCalendarState().getValue()).getLogDoses()));
        return Unit.INSTANCE;
    }

    public UpdateStateAction(BookingViewModel bookingViewModel, List list, Continuation completion) {
        // Arity 2 matches the scope and completion arguments of Function2.
        super(2, completion);
        this.viewModel = bookingViewModel;
        this.newList = list;
    }
}
