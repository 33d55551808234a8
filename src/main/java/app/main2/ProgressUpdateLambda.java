package app.main2;

import androidx.fragment.app.FragmentActivity;

import com.dorravex.android.main.MainActivity;

import Op.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.Z_2;

/**
 * Coroutine step that syncs the main tab bar with the state value.
 */
public final class ProgressUpdateLambda extends mo.i_2 implements Function2 {
    public final Z_2 $state;
    public final OccasionsFragment owner;

    public ProgressUpdateLambda(OccasionsFragment occasionsFragment, Z_2 state, ko.c_2 completion) {
        $state = state;
        this.owner = occasionsFragment;
        super(2, completion);
    }

    @Override
    public final ko.c_2 create(Object value, ko.c_2 completion) {
        return new ProgressUpdateLambda(this.owner, this.$state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call makes a fresh instance through create, so no state carries over between runs.
        return ((ProgressUpdateLambda) create((C_2) scope, (ko.c_2) completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        lo.a_2 coroutineSingletons = lo.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the step was resumed with a failure, before any UI work.
        B.e_2.B0(result);
        FragmentActivity requireActivity = this.owner.requireActivity();
        // Does nothing when hosted by an activity other than MainActivity.
        MainActivity mainActivity = requireActivity instanceof MainActivity ? (MainActivity) requireActivity : null;
        if (mainActivity != null) {
            // True passes -1f and false passes 1f.
            mainActivity.updateTabBarVisibility(((Boolean) this.$state.getValue()).booleanValue() ? -1.0f : 1.0f);
        }
        return Unit.INSTANCE;
    }
}
