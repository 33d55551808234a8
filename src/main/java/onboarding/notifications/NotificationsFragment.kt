/*
 * Hosts the onboarding notifications screen as a Compose view without bottom navigation. The four
 * lateinit dependencies must be set before the view is created or resumed, or access throws. On
 * every resume a stored flag decides whether to leave the screen, and navigateNext then picks the
 * next onboarding step or, when none remains, a route from a lazily resolved argument.
 */
package onboarding.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding.DeferredArgument
import com.dorravex.model.shared.OnBoardingNavType
import config.VennConfig
import app.navigation.OnboardingNavigator
import app.navigation.VennNavigator
import app.theme.mapping.LoginScreenState
import app.coroutine.state.UserPreferences
import preferences.VennSharedPreferences

class NotificationsFragment : BasketPageFragmentBase() {

    lateinit var vennConfig: VennConfig

    lateinit var vennSharedPreferences: VennSharedPreferences

    lateinit var onBoardingNavigation: OnboardingNavigator

    lateinit var router: VennNavigator

    private val notificationsConfigLazy =
        lazy(
            DeferredArgument(
                this,
                12,
            )
        )

    override fun shouldShowBottomNav() = false

    override fun getScreenName() = "notifications"

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                NotificationsContent(this@NotificationsFragment).Content()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With the notificationsManaged flag false the screen stays; once true, any resume moves
        // on at once.
        if (
            (vennSharedPreferences as UserPreferences).preferences.getBoolean(
                "notificationsManaged",
                false,
            )
        ) navigateNext()
    }

    fun navigateNext() {
        if (onBoardingNavigation.hasNextOnBoardStep()) {
            router.navigateOnBoarding(OnBoardingNavType.NEXT)
        } else {
            // Ordinal 0 goes back, 1 opens the drawer; any other ordinal throws.
            when ((notificationsConfigLazy.value as LoginScreenState).ordinal) {
                0 -> router.goBack()
                1 -> router.openDrawer()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
