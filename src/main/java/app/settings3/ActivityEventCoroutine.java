/*
 * Reacts to a settings UiEvent. NavigateBack restarts navigation to the splash screen through the
 * fragment's router. ShowError opens a message dialog on the fragment's activity. invoke builds a
 * fresh copy that holds the event through create, then runs its body at once.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.navigation.VennNavigator;
import ui.MessageDialogsKt;

public final class ActivityEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object event;
  public final SettingsFragment fragment;

  public ActivityEventCoroutine(SettingsFragment fragment, Continuation completion) {
    super(2, completion);
    this.fragment = fragment;
  }

  public final Continuation create(Object value, Continuation completion) {
    ActivityEventCoroutine copy = new ActivityEventCoroutine(fragment, completion);
    copy.event = value;
    return copy;
  }

  public final Object invoke(Object value, Object completion) {
    // A value that is not a UiEvent throws ClassCastException here.
    return ((ActivityEventCoroutine) create((UiEvent) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the resumed result holds a failure, it is rethrown before the event is read.
    ResultKt.throwOnFailure(result);
    UiEvent currentEvent = (UiEvent) event;
    if (currentEvent instanceof NavigateBack) {
      ((VennNavigator)fragment.getRouter()).restartToSplash();
    } else {
      // Any other UiEvent subtype throws, so a new subtype needs its own branch here.
      if (!(currentEvent instanceof ShowError)) {
        throw new kotlin.NoWhenBranchMatchedException();
      }

      FragmentActivity activity = fragment.getActivity();
      // A detached fragment has no activity, so no dialog is shown.
      if (activity != null) {
        MessageDialogsKt.showMessageDialog(activity, 2131953661, 2131953660);
      }
    }

    return Unit.INSTANCE;
  }
}
