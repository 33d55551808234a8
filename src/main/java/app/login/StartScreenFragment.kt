/*
 * Hosts the start screen as Compose content and decides where to go after an onboarding action.
 * Navigation first defers to the onboarding flow while it has steps left. Otherwise the screen
 * state read from the fragment's deferred argument picks between going back and opening the
 * drawer.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.navigation.OnboardingNavigator
import app.navigation.VennNavigator
import app.onboarding.DeferredArgument
import app.theme.mapping.LoginScreenState
import com.dorravex.model.shared.OnBoardingNavType
import javax.inject.Inject

/**
 * Fragment displaying the start screen.
 */
public class StartScreenFragment : BaseHiltFragment() {
    @Inject
    public lateinit var router: VennNavigator

    @Inject
    public lateinit var onBoardingNavigation: OnboardingNavigator

    /**
     * Resolved once, on first access, and then reused.
     */
    internal val navType: LoginScreenState by lazy { DeferredArgument(this, 2).invoke() as LoginScreenState }
    public override fun shouldShowBottomNav(): Boolean = false

    public override fun getScreenName(): String = "start"
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                StartScreenLambda(this@StartScreenFragment).Content()
            }
        }

    /**
     * While onboarding steps remain, the type is forwarded and navType is never read; states other
     * than NORMAL and START do nothing.
     */
    public fun navigate(type: OnBoardingNavType) {
        if (onBoardingNavigation.hasNextOnBoardStep()) {
            this.router.navigateOnBoarding(type)
            return
        }
        when (this.navType) {
            LoginScreenState.NORMAL -> this.router.goBack()
            LoginScreenState.START -> this.router.openDrawer()
            else -> Unit
        }
    }
}
