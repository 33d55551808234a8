// Stand-in for the MoEngage SDK's initialisation task (not served): with no MoEngage server here it
// fetches no remote config; it marks the instance's setup as done, for the SDK's task handler.
package core

import android.content.Context
import app.core.messages.InitialisationHandler
import sdk.model.SdkInstance

class InitTask(
    val sdkInstance: SdkInstance,
    val context: Context,
    val handler: InitialisationHandler,
    val kind: Int,
) : Runnable {
    @Volatile
    var done = false
        private set

    override fun run() {
        done = true
    }
}
