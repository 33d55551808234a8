/*
 * Maps an integer kind to one parameterless login-screen action. The actions are submitting with a
 * style, submitting the form, requesting a password reset, navigating back, opening the
 * forgot-password screen, or leaving after login. Several kinds share an action, and any unlisted
 * kind submits the form with null.
 */
package app.login3

import com.dorravex.model.theme.VennStyles
import app.account2.ForgotPasswordFragment
import app.theme.mapping.LoginScreenState
import ui.ComposeIcons

class ScreenActionLambda(
    val kind: Int,
    private val owner: LoginFragment
) : () -> @JvmSuppressWildcards Unit {
    override fun invoke(): Unit = when (kind) {
        3 -> owner.viewModel.submitWithStyle(VennStyles.Euler)
        2 -> owner.viewModel.submitForm(null)
        0 -> owner.viewModel.submitWithStyle(VennStyles.Hypatia)
        1 -> owner.viewModel.requestPasswordReset()
        4 -> owner.router.navigateBack()
        5 -> {
            with(owner) {
                // When the configured redirect is "notifications", the notifications screen opens
                // first, and the exit below still runs afterwards.
                if (configManager.getInfoConfig().loginRedirect == "notifications") {
                    ComposeIcons.navigateToNotifications(router, 3)
                }
                // The screen state's ordinal picks the exit: 1 continues after login, 0 navigates
                // back, and any other ordinal throws. The cast throws if the value is not a
                // LoginScreenState.
                when ((screenState.value as LoginScreenState).ordinal) {
                    1 -> router.continueAfterLogin()
                    0 -> router.navigateBack()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        6 -> owner.viewModel.submitWithStyle(VennStyles.Cardano)
        7 -> owner.router.showFragment(ForgotPasswordFragment(), "forgot_password", true)
        8 -> owner.viewModel.submitForm(null)
        9 -> owner.viewModel.submitWithStyle(VennStyles.Cardano)
        10 -> owner.viewModel.requestPasswordReset()
        // Same sequence as kind 5.
        11 -> {
            with(owner) {
                if (configManager.getInfoConfig().loginRedirect == "notifications") {
                    ComposeIcons.navigateToNotifications(router, 3)
                }
                when ((screenState.value as LoginScreenState).ordinal) {
                    1 -> router.continueAfterLogin()
                    0 -> router.navigateBack()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        else -> owner.viewModel.submitForm(null)
    }
}
