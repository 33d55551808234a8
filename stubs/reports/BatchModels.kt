// Stand-in for the MoEngage SDK's batch models (not served): a batch's meta, the result of building
// one (the batch, the data points too large to send and those it includes) and the integrated
// modules' meta sent when the app version changed.
package reports

import appinfo.AppMeta
import org.json.JSONObject
import prefs.DevicePreferences
import session.UserSession

class BatchMeta(
    val devicePreferences: DevicePreferences?,
    val batchId: String,
    val requestTime: String,
    val session: UserSession?,
    val deviceAddFailed: Boolean,
    val integrations: List<*>,
    val batchNumber: Long,
)

class BatchResult(val batch: JSONObject?, val oversized: List<Any?>, val included: List<*>)

class ModuleBatchMeta(val modules: List<*>, val syncedVersion: Int, val appMeta: AppMeta)
