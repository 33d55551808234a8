// Stands in for the Usercentrics SDK's CCPA collaborators of the consent manager (not served by
// any registry).
package strategy

import app.ccpa.CcpaDataStore
import app.log.LogCallback
import app.storage2.DeviceStorage

class CcpaStrategy(val ccpa: CcpaDataStore, val logger: LogCallback, val deviceStorage: DeviceStorage)
