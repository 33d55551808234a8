// Stand-in for the MoEngage core's hook that a new push token reached the instance (not served).
// The device registration it starts goes to MoEngage's server, which isn't here, so the change
// is only logged.
package push

import android.content.Context
import sdk.model.SdkInstance

object AddressesPayload {
    @Suppress("UNUSED_PARAMETER")
    fun onTokenChanged(sdkInstance: SdkInstance, context: Context) {
        sdkInstance.logger.log { "Core_TokenHandler onTokenChanged() : push token changed" }
    }
}
