package app.settings3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.currency.CurrencyRestart;
import app.currency.CurrencyBack;
import app.currency.CurrencyEvent;
import app.navigation.VennNavigator;

/**
 * Handles each currency event: a restart goes back to the splash screen and a back event pops
 * navigation.
 */
public final class EventHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object event;
  public final SettingsFragment fragment;

  public EventHandlerCoroutine(SettingsFragment fragment, Continuation completion) {
    this.fragment = fragment;
    super(2, completion);
  }

  public final Continuation create(Object value, Continuation completion) {
    // Each run gets a fresh instance that holds the event it was invoked with.
    EventHandlerCoroutine copy = new EventHandlerCoroutine(fragment, completion);
    copy.event = value;
    return copy;
  }

  public final Object invoke(Object value, Object completion) {
    return ((EventHandlerCoroutine) create((CurrencyEvent) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // Reads the event stored by create, not the result argument, which is only checked for
    // failure.
    CurrencyEvent currentEvent = (CurrencyEvent) event;
    if (currentEvent instanceof CurrencyRestart) {
      ((VennNavigator)fragment.getRouter()).restartToSplash();
    } else {
      // Any event other than restart or back throws, so a new CurrencyEvent type must get a branch
      // here.
      if (!(currentEvent instanceof CurrencyBack)) {
        throw new go.o_2(0);
      }

      ((VennNavigator)fragment.getRouter()).goBack();
    }

    return Unit.INSTANCE;
  }
}
