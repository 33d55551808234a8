/*
 * A zero-argument function object bound to a fragment and an action code, so it can be handed
 * wherever a () -> Unit is expected. Invoking it either moves onboarding back through the
 * fragment's router or records that notifications were handled and leaves for the platform's
 * per-app notification settings.
 */
package onboarding.notifications

import android.content.Intent
import android.provider.Settings
import com.dorravex.model.shared.OnBoardingNavType
import app.coroutine.state.UserPreferences

// Action 0 goes back one onboarding step; any other action opens the system notification settings
class NotificationsCallback(
    private val fragment: NotificationsFragment,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> fragment.router.navigateOnBoarding(OnBoardingNavType.PREV)
            else -> {
                (fragment.vennSharedPreferences as UserPreferences).markNotificationsManaged()

                // On return from settings, NotificationsFragment.onResume reads the
                // notificationsManaged preference to decide whether to move on.
                fragment.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            fragment.activity?.baseContext?.packageName,
                        )
                )
            }
        }
    }
}
