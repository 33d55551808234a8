// Stand-in for the Tordanix (renamed Ometria) SDK's logger (not served): writes to the Android log.
package logging

import android.util.Log

object Logger {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
