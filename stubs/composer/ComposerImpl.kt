// Stand-in for the MoEngage SDK's remote logging job of an instance (not served): attaches the
// instance's remote log adapters.
package composer

import android.content.Context
import app.logging.RemoteLogManager
import sdk.model.SdkInstance

class ComposerImpl(private val context: Context, private val sdkInstance: SdkInstance) : Runnable {
    override fun run() {
        RemoteLogManager.addRemoteAdaptersIfRequired(sdkInstance, context)
    }
}
