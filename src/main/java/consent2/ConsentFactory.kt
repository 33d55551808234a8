/*
 * Builds, on each call, one of two components that need an Android Context besides the service
 * locator, chosen by kind. Kind 0 assembles consent mediation: handlers keyed by id, a list of two
 * of them, and a logging component, all wrapped into a MediationComponent behind
 * ConsentMediationService. Every other kind builds the ConfigurationProvider from the context,
 * platform information, installation store and options. The result is Any?, so callers cast it to
 * the type they expect.
 */
package consent2

import android.content.Context
import configuration.ConfigurationProvider
import kotlin.jvm.internal.Lambda
import mediation.MediationHandler
import mediationcore.MediationComponent
import mediationlog.MediationLogger
import mediationservice.ConsentMediationService
import platformdata.PlatformInfoReader
import tracking.AdvertisingDataHandler
import tracking.AdvertisingIdHandler
import tracking.AttributeHandler
import tracking.DeviceIdHandler
import tracking.NamedMediationHandler
import tracking.ServiceCheckHandler
import tracking.TrackingEventHandler

/**
 * Builds the components that need the application context; [kind] selects which one.
 */
class ConsentFactory(
    @JvmField val container: ServiceLocator,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Copies the fields into locals once, then builds new objects on every call; nothing is
     * cached.
     */
    override fun invoke(): Any? {
        val context = this.context
        val container = this.container
        return when (kind) {
            0 -> {
                val logger = container.getLogger()
                val trackingEventHandler = TrackingEventHandler(logger)
                val namedHandler = NamedMediationHandler("Firebase Advertising", logger)
                // Handlers keyed by service template id
                val pairs = arrayOf<Pair<String, Any>>(
                    Pair("hpb62D82I", AdvertisingIdHandler(logger, context)),
                    Pair("fHczTMzX8", AdvertisingDataHandler(logger, context)),
                    Pair("9dchbL797", DeviceIdHandler(logger)),
                    Pair("diWdt4yLB", trackingEventHandler),
                    Pair("GqhZxB-iiydzEk", namedHandler),
                    Pair("cE0B0wy4Z", ServiceCheckHandler(logger)),
                    Pair("IEbRp3saT", AttributeHandler(logger, context)),
                )
                // mapOf keeps the last value for a repeated key. All seven keys here are distinct,
                // so the map holds seven handlers.
                val map = mapOf(*pairs)
                // These two instances are the same objects stored in the map, so they are
                // reachable by id and also through the list.
                val list = listOf<MediationHandler>(trackingEventHandler, namedHandler)
                val mediationLogger = MediationLogger(logger)
                val loggingComponent = MediationComponent(logger, mediationLogger)
                // The outer MediationComponent is built from the map, the list and the logging
                // component created one line earlier.
                val component = MediationComponent(map, list, loggingComponent)
                val serviceLogger = container.getLogger()
                ConsentMediationService(component, serviceLogger)
            }
            else -> {
                // Reached for any kind other than 0.
                val platformInfo = container.platformInfo.value
                val platformInfoReader = PlatformInfoReader(platformInfo)
                val installationStore = container.installationStore.value
                val options = container.options
                ConfigurationProvider(context, platformInfoReader, installationStore, options)
            }
        }
    }
}
