// Stand-in for the MoEngage SDK's encrypted storage module entry (not served): no module here, so
// no handler and no encrypted preferences.
package encryption

import android.content.Context
import android.content.SharedPreferences
import sdk.model.InstanceInfo

object EncryptedStorageManager {
    val handler: EncryptedStorageHandler? = null
}

interface EncryptedStorageHandler {
    fun getEncryptedSharedPreference(context: Context, instanceMeta: InstanceInfo): SharedPreferences
}
