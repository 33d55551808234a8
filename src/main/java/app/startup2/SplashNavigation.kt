package app.startup2

import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.config.SystemInfo
import kotlinx.coroutines.delay

/**
 * Coroutine-based navigation from splash screen
 */
class SplashNavigation(
    private val activity: SplashActivity,
    private val info: SystemInfo
) {

    suspend fun navigate() {
        // Keeps the splash up for 1.5 seconds. If the coroutine is cancelled during the delay,
        // onSystemInfoLoaded never runs.
        delay(1500L)
        SplashActivity.onSystemInfoLoaded(activity, info)
    }
}
