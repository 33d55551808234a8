package app.settings3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.currency.Event;
import app.navigation.VennNavigator;

/**
 * Handles each currency event: a changed locale restarts to the splash screen and an unchanged one
 * pops navigation.
 */
public final class EventHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object event;
  public final SettingsFragment fragment;

  public EventHandlerCoroutine(SettingsFragment fragment, Continuation completion) {
    super(2, completion);
    this.fragment = fragment;
  }

  public final Continuation create(Object value, Continuation completion) {
    // Each run gets a fresh instance that holds the event it was invoked with.
    EventHandlerCoroutine copy = new EventHandlerCoroutine(fragment, completion);
    copy.event = value;
    return copy;
  }

  public final Object invoke(Object value, Object completion) {
    return ((EventHandlerCoroutine) create((Event) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // Reads the event stored by create, not the result argument, which is only checked for
    // failure.
    Event currentEvent = (Event) event;
    if (currentEvent instanceof Event.LocaleChanged) {
      ((VennNavigator)fragment.getRouter()).restartToSplash();
    } else {
      // Any event other than a changed or unchanged locale throws, so a new Event type must get a
      // branch here.
      if (!(currentEvent instanceof Event.Unchanged)) {
        throw new kotlin.NoWhenBranchMatchedException();
      }

      ((VennNavigator)fragment.getRouter()).goBack();
    }

    return Unit.INSTANCE;
  }
}
