package app.search.ui;

import app.login.LoginFormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind resets the form state the same way; kind only distinguishes callers.
 */
public final class DismissAction implements Function0 {
    public final int kind;
    public final LoginFormState state;
    public DismissAction(LoginFormState loginFormState, int i) {
        this.kind = i;
        this.state = loginFormState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
            case 1:
            case 2:
            default:
                LoginFormState.reset(this.state);
                Unit unit = Unit.INSTANCE;
                return unit;
        }
    }
}
