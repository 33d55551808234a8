// Stand-in for the MoEngage SDK's device utilities (not served): whether the app was built
// debuggable, which turns on the SDK's default logging and its test environment.
package util

import android.content.Context
import android.content.pm.ApplicationInfo

object DeviceUtils {
    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
