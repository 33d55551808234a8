// Stand-in for the Tordanix (renamed Ometria) SDK's logger (not served): writes to the Android log.
package logging

import android.util.Log

object Logger {
    /** The lowest android.util.Log priority the SDK writes. */
    var logLevel: Int = Log.ERROR

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    /** A warning (the LiveChat window's chrome client logs through the same logger). */
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
