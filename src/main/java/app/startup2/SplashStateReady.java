/*
 * Splash-screen condition that keeps the system splash visible until the view state reports that
 * the pre-start fetch has finished.
 */
package app.startup2;

import androidx.compose.runtime.State;
import androidx.core.splashscreen.SplashScreen;

public final class SplashStateReady implements SplashScreen.KeepOnScreenCondition {
    public final State stateHolder;

    public SplashStateReady(State handle) {
        this.stateHolder = handle;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // The state is read on every call, so the splash lifts at the first check after
        // appPreStartFetched turns true.
        return !((ViewState) this.stateHolder.getValue()).getAppPreStartFetched();
    }
}
