/*
 * Runs a callback and then clears focus without forcing it, with kind choosing the value sent:
 * kinds 0 and 1 send false, kind 2 sends the Signup preference and any other kind sends Login.
 */
package app.search.ui;

import androidx.compose.ui.focus.FocusManager;

import com.dorravex.model.theme.login.LoginPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginPreferenceAction implements Function0 {
    public final Function1 callback;
    public final FocusManager state;
    public final int kind;
    public LoginPreferenceAction(Function1 function1, FocusManager loginFormState, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = loginFormState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The shop navigation bar uses kinds 0 and 1 as the search bar's dismiss action,
                // built from its click callback and focus manager.
                this.callback.invoke(Boolean.FALSE);
                this.state.clearFocus(false);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                this.state.clearFocus(false);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(LoginPreference.Signup);
                this.state.clearFocus(false);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(LoginPreference.Login);
                this.state.clearFocus(false);
                return Unit.INSTANCE;
        }
    }
}
