/*
 * Renders the notifications onboarding screen inside the app theme built from the fragment's
 * config, and wires system back to a step-back callback.
 */
package onboarding.notifications

import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorravex.model.theme.notifaction.NotificationsTheme
import app.ui.theme.VennTheme
import locals.LocalThemeConfig

class NotificationsContent(private val fragment: NotificationsFragment) {

    @Composable
    fun Content() {
        val hasNextOnBoardStep = fragment.onBoardingNavigation.hasNextOnBoardStep()
        // Keyed on the fragment, the same callback instance survives recompositions.
        val onBack = remember(fragment) { NotificationsCallback(fragment, 0) }
        // Back is intercepted only while another onboarding step follows; otherwise the system
        // handles it.
        BackHandler(hasNextOnBoardStep, onBack)
        VennTheme(fragment.vennConfig) {
            Body()
        }
    }

    @Composable
    fun Body() {
        // A missing theme falls back to default NotificationsTheme values.
        val notificationsTheme: NotificationsTheme = LocalThemeConfig.current.notificationsTheme ?: NotificationsTheme()
        Scaffold {
            NotificationsScreen(notificationsTheme, fragment)
        }
    }
}
