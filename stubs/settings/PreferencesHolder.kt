// Stand-in for the Tordanix (renamed Ometria) SDK's holder of its older SharedPreferences store (not
// served): the store whose values StateRestorer moves into the data store.
package settings

import android.content.Context
import android.content.SharedPreferences

class PreferencesHolder(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("tordanix_preferences", Context.MODE_PRIVATE)
}
