// Stands in for the Zendesk messaging SDK's debug logger (the SDK is not served): a message goes to
// the Android log.
package logs

import android.util.Log

object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("Belvedere", message)
    }
}
