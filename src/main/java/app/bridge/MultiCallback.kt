package app.bridge

import result.ResultCallback
import timber.log.Timber

/**
 * Single callback object whose behaviour is chosen by [kind].
 */
class MultiCallback(@JvmField val kind: Int) :
    ResultCallback {

    override fun logGeoPermission(o: Any?) {
        val map = o as Map<*, *>
        val fineLocation = map["android.permission.ACCESS_FINE_LOCATION"]
        // Either fine or coarse location being granted counts as granted; a missing key or any
        // value other than true counts as denied.
        if (!(fineLocation == true || map["android.permission.ACCESS_COARSE_LOCATION"] == true)) {
            Timber.i("Geo Permission denied in webview")
        } else {
            Timber.i("Geo Permission granted in webview")
        }
    }

    // The other members (library and SDK code the minifier merged in, with the interfaces they
    // served) were moved unchanged to MultiCallbackLibraryCopies.kt; nothing in the project builds
    // them.
}
