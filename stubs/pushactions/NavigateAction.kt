// Stand-in for the MoEngage push module's parsed "navigate" action (not served): its navigation
// type (deepLink, richLanding or screenName), URL or screen name, and the key-value pairs.
package pushactions

import android.os.Bundle

class NavigateAction(
    val navigationType: String,
    val navigationUrl: String,
    val extras: Bundle?,
)
