/*
 * Zero-argument callback bound to a SplashActivity that acts on the activity's StartupViewModel.
 * Kind 0 sets the view model's boolean flow to true. Any other kind starts SplashInitSuspend in
 * the view model's coroutine scope.
 */
package app.startup2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.dorravex.android.ui.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                MutableStateFlow boolFlow = viewModel.getBoolFlow();
                // getClass() throws NullPointerException if the flow is null, so a missing flow
                // fails before setValue is reached.
                boolFlow.getClass();
                // Setting TRUE when the flow already holds TRUE emits nothing new, because
                // MutableStateFlow skips values equal to the current one.
                boolFlow.setValue(marker);
                return Unit.INSTANCE;
            default:
                int i2 = SplashActivity.NO_VALUE;
                StartupViewModel viewModel2 = receiver.getViewModel();
                viewModel2.getClass();
                // viewModelScope is cancelled when the view model is cleared, and that also
                // cancels the work launched below.
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel2);
                // Runs on the IO dispatcher with the default start.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new SplashInitSuspend(viewModel2, null));
                return Unit.INSTANCE;
        }
    }
}
