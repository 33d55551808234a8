package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.support2.ColorUtils2
import app.theme.mapping.LoginScreenState
import com.dorravex.model.shared.OnBoardingNavType
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle

/**
 * The start screen's content for [fragment]: the onboarding start screen, whose buttons close it
 * (from the START state only), step back or forward through onboarding (guest), or open the login.
 */
class StartScreenLambda(private val fragment: StartScreenFragment) {

    @Composable
    fun Content() {
        ColorUtils2.StartScreen(
            null,
            fragment.onBoardingNavigation,
            { if (fragment.navType == LoginScreenState.START) fragment.router.closeScreen() },
            { fragment.navigate(OnBoardingNavType.PREV) },
            { fragment.navigate(OnBoardingNavType.NEXT) },
            { fragment.router.showLoginScreen(ToolbarStyle.NoToolbar, LoginScreenType.AppLogin) },
            { fragment.router.showLoginScreen(ToolbarStyle.NoToolbar, LoginScreenType.AppLogin) },
            currentComposer,
            0,
        )
    }
}
