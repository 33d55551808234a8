package app.booking.ui;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.Continuation;
import launching.CoroutineScope;
import runtime.AtomicState;

/**
 * Suspend lambda that rebuilds the calendar state, optionally with a new list of daily logs.
 */
public final class UpdateStateAction extends SuspendLambda implements Function2 {
    public final List newList;
    public final BookingViewModel viewModel;

    public final Continuation create(Object value, Continuation completion) {
        return new UpdateStateAction(this.viewModel, this.newList, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((UpdateStateAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BookingViewModel bookingViewModel = this.viewModel;
        AtomicState atomicState = bookingViewModel.calendarState;
        List list = this.newList;
        // A null list means keep the logs already in the state.
        if (list == null) {
            list = ((CalendarState) atomicState.getValue()).dailyLogs;
        }
        // Only the visible month and the list change; log doses are copied from the current state.
        atomicState.setValue(new CalendarState(bookingViewModel.visibleMonth, list, ((CalendarState) bookingViewModel.calendarState.getValue()).logDoses, 2));
        return Unit.INSTANCE;
    }

    public UpdateStateAction(BookingViewModel bookingViewModel, List list, Continuation completion) {
        super(2, completion);
        this.viewModel = bookingViewModel;
        this.newList = list;
    }
}
