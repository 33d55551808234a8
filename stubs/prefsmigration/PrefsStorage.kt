// Stand-in for the MoEngage SDK's preference store provider (not served): the instance's store that
// a migration copies into.
package prefsmigration

import android.content.Context
import sdk.model.SdkInstance
import storage.MoEPreferenceStore

object PrefsStorage {
    fun getPreferenceStore(sdkInstance: SdkInstance, context: Context): MoEPreferenceStore =
        MoEPreferenceStore(context.getSharedPreferences("moe_${sdkInstance.meta.instanceId}", Context.MODE_PRIVATE))
}
