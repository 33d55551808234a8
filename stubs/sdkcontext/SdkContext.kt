// Stand-in for the MoEngage SDK's database adapter of an SDK instance (not served): the instance's
// SQLite database, the file the core repository stand-in (sdk.instances.CoreStorage) opens.
package sdkcontext

import android.content.Context
import keyvalue.ComposeTintState
import keyvalue.KeyValueDatabase
import sdk.model.SdkInstance

class SdkContext(context: Context, sdkInstance: SdkInstance) {
    val database = KeyValueDatabase(ComposeTintState(context.applicationContext, "moe_${sdkInstance.meta.instanceId}.db"))
}
