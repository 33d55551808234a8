/*
 * Coroutine body that sets MainActivity's tab bar visibility from a Boolean compose state: true
 * sends -1.0f and false sends 1.0f. It completes without ever suspending. create builds a fresh
 * copy holding the same fragment and state, and invoke runs that copy at once.
 */
package app.main2;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.fragment.app.FragmentActivity;

import com.dorravex.android.main.MainActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

public final class ProgressUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $state;
    public final OccasionsFragment owner;

    public ProgressUpdateLambda(OccasionsFragment occasionsFragment, State state, Continuation completion) {
        super(2, completion);
        $state = state;
        this.owner = occasionsFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProgressUpdateLambda(this.owner, this.$state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new instance, so separately launched runs never share one frame.
        return ((ProgressUpdateLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in is rethrown here, before any tab bar change.
        ResultKt.throwOnFailure(result);
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity requireActivity = this.owner.requireActivity();
        // When any other activity hosts the fragment, the body does nothing and still returns
        // Unit.
        MainActivity mainActivity = requireActivity instanceof MainActivity ? (MainActivity) requireActivity : null;
        if (mainActivity != null) {
            mainActivity.updateTabBarVisibility(((Boolean) this.$state.getValue()).booleanValue() ? -1.0f : 1.0f);
        }
        return Unit.INSTANCE;
    }
}
