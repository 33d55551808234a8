package app.startup2;

import Rp.E0_2;

import androidx.lifecycle.e0_2;

import app.coroutines.CoroutineLauncher;
import app.coroutines.DispatchersHolder;
import app.dispatch.IoDispatcher;

import com.dorravex.android.ui.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Splash callbacks chosen by kind. Kind 0 publishes true to the view model's boolFlow, and any
 * other kind starts SplashInitSuspend in the view model's scope.
 */
public final class SplashActivityAction implements Function0 {
    public final int kind;
    public final SplashActivity activity;

    public SplashActivityAction(SplashActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SplashActivity receiver = this.activity;
        switch (this.kind) {
            case 0:
                int i = SplashActivity.NO_VALUE;
                StartupViewModel viewModel = receiver.getViewModel();
                Boolean marker = Boolean.TRUE;
                E0_2 boolFlow = viewModel.boolFlow;
                // This getClass call acts as a null check on boolFlow before it is used.
                boolFlow.getClass();
                boolFlow.l(null, marker);
                return Unit.INSTANCE;
            default:
                int i2 = SplashActivity.NO_VALUE;
                StartupViewModel viewModel2 = receiver.getViewModel();
                viewModel2.getClass();
                J2.a_2 scope = e0_2.j(viewModel2);
                IoDispatcher ioDispatcher = DispatchersHolder.io;
                // The final 2 is the defaults mask, so the null third argument falls back to the
                // launch default.
                CoroutineLauncher.launch(scope, Xp.d_2.b, null,
                        new SplashInitSuspend(viewModel2, null), 2);
                return Unit.INSTANCE;
        }
    }
}
