// Stand-in for the MoEngage push module's permission-state update (not served): the current
// notification permission is stored as the "moe_push_opted" device attribute.
package pushstate

import android.content.Context
import extensions.areNotificationsEnabled
import sdk.instances.SdkInstanceStore
import sdk.model.SdkInstance

@Suppress("UNUSED_PARAMETER")
fun updateStateIfRequired(context: Context, sdkInstance: SdkInstance, sync: Boolean) {
    SdkInstanceStore.getAuthorityRepository(sdkInstance, context)
        .saveDeviceAttribute("moe_push_opted", context.areNotificationsEnabled().toString())
}
