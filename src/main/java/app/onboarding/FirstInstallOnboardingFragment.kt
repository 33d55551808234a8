/*
 * Shows the first-install onboarding screen as Compose content hosted in a ComposeView, passing
 * the fragment itself to OnboardingPageContent. continueOnboarding reads the
 * navigateToNotificationPermission argument. When it is true, the Router opens the
 * notification-permission screen with LoginScreenState.NORMAL and false; otherwise the screen is
 * closed. The injected lateinit fields must be set before they are read, or the access throws.
 */
package app.onboarding

import app.account.AccountStateHolder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import config.VennConfig

import javax.inject.Inject


import app.theme.mapping.LoginScreenState

import app.theme.mapping.Router


class FirstInstallOnboardingFragment : BaseOnboardingFragment() {
    @Inject
    lateinit var media3Cache: AccountStateHolder

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var presenter: VennConfig

    override fun getScreenName(): String {
        return "firstInstallOnboarding"
    }

    @JvmField
    val navigateToNotificationPermission: Lazy<Any?> = lazy(DeferredArgument(this, 0))

    override fun shouldShowBottomNav(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply {
                setContent {
                    OnboardingPageContent(this@FirstInstallOnboardingFragment)
                }
            }
    }

    companion object {
        @JvmStatic
        fun continueOnboarding(fragment: FirstInstallOnboardingFragment) {
            // Case 0 returns only a Boolean or throws, so this cast succeeds whenever the read
            // does.
            if (fragment.navigateToNotificationPermission.value as Boolean) {
                val router = fragment.router
                val routerType = LoginScreenState.NORMAL
                router.showNotificationPermission(routerType, false)
                // Returning here stops closeScreen from also running after the permission screen
                // is opened.
                return
            }
            fragment.router.closeScreen()
        }
    }
}
