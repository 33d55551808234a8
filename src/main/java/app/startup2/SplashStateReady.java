package app.startup2;

import app.state.ReadyCheck;

import androidx.compose.runtime.State;

/**
 * Readiness check for the splash screen. It stays pending until the prestart data is fetched.
 */
public final class SplashStateReady implements ReadyCheck {
    public final State stateHolder;

    public SplashStateReady(State handle) {
        this.stateHolder = handle;
    }

    @Override
    public final boolean isPending() {
        // The value is cast to ViewState, so the state holder must hold a ViewState.
        return !((ViewState) this.stateHolder.getValue()).getAppPreStartFetched();
    }
}
