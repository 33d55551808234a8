package navhost

import androidx.core.os.bundleOf
import app.login3.LoginFragment
import app.theme.mapping.LoginScreenState
import app.theme.mapping.Router
import com.dorravex.model.theme.login.LoginPreference
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle

/**
 * Router actions that the start screen's buttons (app.login.LoginNavigationAction) run.
 */
object NavigationHost {

    /** Closes the screen the router shows. */
    @JvmStatic
    fun close(router: Router) {
        router.closeScreen()
    }

    /**
     * Opens the login screen of [loginScreenType] for the router state [routerType] under
     * [toolbarStyle], with [preference] (login or sign-up) selected. A set bit 8 in [defaults] leaves
     * the preference at its default, the login tab (the callers pass 56 without a preference and 48
     * with one; bits 16 and 32 are arguments this form no longer has).
     */
    @JvmStatic
    fun openLogin(
        router: Router,
        toolbarStyle: ToolbarStyle,
        routerType: LoginScreenState?,
        loginScreenType: LoginScreenType,
        preference: LoginPreference?,
        defaults: Int,
    ) {
        val selected = if (defaults and 8 != 0) LoginPreference.Login else preference ?: LoginPreference.Login
        router.showFragment(
            LoginFragment().apply {
                arguments = bundleOf(
                    LoginFragment.BUNDLE_ARG_SCREEN_TYPE to loginScreenType.name,
                    LoginFragment.BUNDLE_ARG_PREFERENCE to selected,
                    LoginFragment.BUNDLE_ARG_ROUTER_TYPE to (routerType ?: LoginScreenState.NORMAL),
                    LoginFragment.BUNDLE_ARG_TOOLBAR_TYPE to toolbarStyle.name,
                )
            },
            "LoginFragment",
            true,
        )
    }
}
