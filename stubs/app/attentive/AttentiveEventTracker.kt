// Stand-in for the Attentive SDK's persistent storage (not served): the SDK's shared preferences.
package app.attentive

import android.content.Context
import android.content.SharedPreferences

class AttentiveEventTracker(context: Context) {
    @JvmField
    val preferences: SharedPreferences =
        context.getSharedPreferences("com.attentive.androidsdk.PersistentStorage", Context.MODE_PRIVATE)
}
