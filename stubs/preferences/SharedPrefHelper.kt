// Stand-in for the MoEngage SDK's shared-preferences helper of an instance (not served): its
// editor writes each value straight away.
package preferences

import android.content.SharedPreferences

class SharedPrefHelper(val sharedPreferences: SharedPreferences) {
    val editor = Editor()

    inner class Editor {
        fun putString(key: String, value: String) {
            sharedPreferences.edit().putString(key, value).apply()
        }
    }
}
