// Stand-in for the MoEngage push module's navigation resolver (not served): the navigation action
// of a push's URL, or of its payload's screen name when it has no URL.
package navigation

import android.net.Uri
import android.os.Bundle
import navactions.NavigationAction

class NavigationResolver private constructor() {
    companion object {
        @JvmField
        val INSTANCE = NavigationResolver()

        /** A deep link to the URL, unless its scheme is missing or not among the allowed ones. */
        fun fromUri(uri: Uri, allowedSchemes: HashSet<*>): NavigationAction? {
            val scheme = uri.scheme ?: return null
            if (allowedSchemes.isNotEmpty() && scheme !in allowedSchemes) {
                return null
            }
            return NavigationAction("deepLink", uri.toString(), null)
        }

        /** The screen the payload names ("gcm_activityName"), with the payload as extras; else null. */
        @Suppress("UNUSED_PARAMETER")
        fun fromBundle(payload: Bundle, allowedSchemes: HashSet<*>): NavigationAction? {
            val screen = payload.getString("gcm_activityName")
            if (screen.isNullOrBlank()) {
                return null
            }
            return NavigationAction("screenName", screen, payload)
        }
    }
}
