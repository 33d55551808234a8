// Stands in for the Usercentrics SDK's consent mediation handlers of partner SDKs (not served by any registry); no partner SDK is set up here, so a handler only keeps the consent it was given.
package tracking

import android.content.Context
import mediation.MediationHandler

abstract class ConsentHandler(val logger: Any?) {
    var lastConsent: Boolean? = null
}

class TrackingEventHandler(logger: Any?) : ConsentHandler(logger), MediationHandler
class NamedMediationHandler(val name: String, logger: Any?) : ConsentHandler(logger), MediationHandler
class AdvertisingIdHandler(logger: Any?, val context: Context) : ConsentHandler(logger)
class AdvertisingDataHandler(logger: Any?, val context: Context) : ConsentHandler(logger)
class DeviceIdHandler(logger: Any?) : ConsentHandler(logger)
class ServiceCheckHandler(logger: Any?) : ConsentHandler(logger)
class AttributeHandler(logger: Any?, val context: Context) : ConsentHandler(logger)
