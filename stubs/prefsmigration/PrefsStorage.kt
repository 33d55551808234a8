// The MoEngage SDK's preference store provider: the instance's store that a migration copies into,
// as chat.state.StorageProvider makes it (the encrypted store when the init config turns storage
// encryption on, else the plain "pref_moe" file).
package prefsmigration

import android.content.Context
import chat.state.StorageProvider
import sdk.model.SdkInstance
import storage.MoEPreferenceStore

object PrefsStorage {
    fun getPreferenceStore(sdkInstance: SdkInstance, context: Context): MoEPreferenceStore =
        MoEPreferenceStore(StorageProvider.createPreferenceStore(sdkInstance, context))
}
