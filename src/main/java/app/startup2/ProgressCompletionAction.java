/*
 * Coroutine body that calls onReady once the stored animation state reports full progress. It
 * checks progress a single time per run, never suspends, and returns Unit whether or not the
 * callback fired.
 */
package app.startup2;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressCompletionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LottieAnimationState viewModel;
    public final Function0 onReady;

    public ProgressCompletionAction(LottieAnimationState downloadManager, Function0 onReady, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = downloadManager;
        this.onReady = onReady;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        // Builds a fresh instance with the same animation state and callback, because each start
        // of the coroutine needs its own copy bound to its continuation.
        return new ProgressCompletionAction(this.viewModel, this.onReady, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Calls create and then invokeSuspend directly, so the progress check finishes within this
        // invoke call.
        return ((ProgressCompletionAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // This is an exact float comparison: a progress of 0.999f does not trigger onReady, and
        // only a value equal to 1.0f does.
        if (this.viewModel.getProgress() == 1.0f) {
            this.onReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
