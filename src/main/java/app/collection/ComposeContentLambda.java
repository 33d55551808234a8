/*
 * Coroutine body that installs Compose content into a ComposeView when it is launched. invoke goes
 * through create to get a fresh instance that carries the same view and fragment, then runs
 * invokeSuspend once. invokeSuspend never suspends; it builds a ScreenContentLambda4 for the
 * owning fragment and hands its value to setContent.
 */
package app.collection;

import androidx.compose.ui.platform.ComposeView;

import app.booking.ui.ScreenContentLambda4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeContentLambda
    extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public final ComposeView composeView;
  public final StoryFragment owner;

  public ComposeContentLambda(ComposeView composeView, StoryFragment storyFragment, Continuation continuation2) {
    // Arity 2 matches the Function2 shape of (scope, continuation) that invoke receives.
    super(2, continuation2);
    this.composeView = composeView;
    this.owner = storyFragment;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation2) {
    return new ComposeContentLambda(this.composeView, this.owner, continuation2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Building a new instance through create gives each start its own continuation state, so a
    // single lambda object can be launched more than once.
    return ((ComposeContentLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    var coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when the coroutine was resumed with a failure result, so content is set only on a
    // normal start.
    kotlin.ResultKt.throwOnFailure(obj);
    var screenContentLambda4 = new ScreenContentLambda4(this.owner, 4);
    this.composeView.setContent(screenContentLambda4.getValue());
    return Unit.INSTANCE;
  }
}
