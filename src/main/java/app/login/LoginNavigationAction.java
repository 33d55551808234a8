/*
 * A no-argument action for StartScreenFragment whose behaviour is chosen by the id given at
 * construction. Id 0 closes the router only on the START nav type, and 1 and 2 move to the
 * previous and next onboarding step. Id 3 opens the app login with no preference, and any other id
 * opens it with the signup preference. Every branch returns Unit.
 */
package app.login;

import com.dorravex.model.shared.OnBoardingNavType;
import com.dorravex.model.theme.login.LoginPreference;
import com.dorravex.model.theme.login.LoginScreenType;
import com.dorravex.model.theme.login.ToolbarStyle;

import app.theme.mapping.LoginScreenState;

import navhost.NavigationHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginNavigationAction implements Function0 {
    public final int $r8$classId;
    public final StartScreenFragment fragment;

    public LoginNavigationAction(StartScreenFragment startScreenFragment, int classId) {
        this.$r8$classId = classId;
        this.fragment = startScreenFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit result;
        // The id is fixed per instance, so one instance always does the same thing. For example,
        // id 7 falls to the default branch and opens signup.
        switch (this.$r8$classId) {
            case 0:
                StartScreenFragment startScreenFragment = this.fragment;
                // On any other nav type this branch does nothing but return Unit.
                if (startScreenFragment.getNavType$app() == LoginScreenState.START) {
                    NavigationHost.close(startScreenFragment.getRouter());
                }
                result = Unit.INSTANCE;
                break;
            case 1:
                this.fragment.navigate(OnBoardingNavType.PREV);
                result = Unit.INSTANCE;
                break;
            case 2:
                this.fragment.navigate(OnBoardingNavType.NEXT);
                result = Unit.INSTANCE;
                break;
            case 3:
                StartScreenFragment startScreenFragment2 = this.fragment;
                NavigationHost.openLogin(startScreenFragment2.getRouter(), ToolbarStyle.NoToolbar, startScreenFragment2.getNavType$app(), LoginScreenType.AppLogin, null, 56);
                result = Unit.INSTANCE;
                break;
            default:
                StartScreenFragment startScreenFragment3 = this.fragment;
                NavigationHost.openLogin(startScreenFragment3.getRouter(), ToolbarStyle.NoToolbar, startScreenFragment3.getNavType$app(), LoginScreenType.AppLogin, LoginPreference.Signup, 48);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
