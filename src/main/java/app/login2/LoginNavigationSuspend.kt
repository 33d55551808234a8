/*
 * After a successful login, shows a signed-in toast, then moves to the next onboarding step if one
 * remains; otherwise it clears the back stack and runs deep-link handling for the START state, or
 * selects the initial tab for any other or null state.
 */
package app.login2

import com.dorravex.android.R
import android.widget.Toast
import app.navigation.VennNavigator
import app.theme.mapping.LoginScreenState
import app.theme.mapping.Router
import com.dorravex.model.shared.OnBoardingNavType
import androidx.compose.runtime.MutableState

suspend fun LoginNavigationSuspend(
    loginState: MutableState<EmailLoginWebViewState>,
    fragment: WebViewFragment,
    router: Router
) =
    loginState.value.isLoginSuccess.takeIf { it == true }?.let {
        Toast.makeText(fragment.context, fragment.getString(R.string.user_signed_in), Toast.LENGTH_SHORT)
            .show()
        // routerType must hold a LoginScreenState or null, and router must be a VennNavigator;
        // either cast throws otherwise.
        val loginScreenState =
            fragment.routerType.value as LoginScreenState?
        (router as VennNavigator).onBoardingNavigation.let {
            if (it.hasNextOnBoardStep()) {
                router.navigateOnBoarding(OnBoardingNavType.NEXT)
            } else {
                router.clearFragmentBackStack()
                when (loginScreenState) {
                    LoginScreenState.START -> router.handleDeepLink(null, null)
                    else -> router.selectInitialTab()
                }
            }
        }
    }
