// Stand-in for the MoEngage push module's navigation action (not served): where a notification's
// click leads: a deep link or rich landing URL, or a screen name, with the payload's extras.
package navactions

import android.os.Bundle

class NavigationAction(
    val navigationType: String,
    val navigationUrl: String,
    val keyValue: Bundle?,
)
