package ui

import app.theme.mapping.LoginScreenState
import app.theme.mapping.Router

/** Router steps that the login screen's actions (app.login3.ScreenActionLambda) take. */
object ComposeIcons {

    /**
     * Shows the notification permission screen for the router state NORMAL, with back allowed (the
     * defaults: the callers pass [defaults] 3, both arguments left out).
     */
    @JvmStatic
    fun navigateToNotifications(router: Router, @Suppress("UNUSED_PARAMETER") defaults: Int) {
        router.showNotificationPermission(LoginScreenState.NORMAL, true)
    }
}
