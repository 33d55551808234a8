// Stand-in for the MoEngage SDK's per-instance provider of its core repository and analytics
// handler (not served). The repository reads the instance's local preferences; an event tracked
// through the analytics handler is kept on the instance's list of tracked events (no MoEngage
// server here).
package core

import android.content.Context
import events.EventProperties
import events.TrackedEvents
import sdk.instances.SdkInstanceStore
import sdk.model.SdkInstance

object SdkStorage {
    fun getRepository(sdkInstance: SdkInstance, context: Context): StorageRepository =
        StorageRepository(SdkInstanceStore.authorityRepository(sdkInstance, context).preferenceContainer)

    fun getAnalyticsHandler(sdkInstance: SdkInstance): EventTracker = EventTracker(sdkInstance)
}

class StorageRepository(private val preferences: sdk.instances.PreferenceContainer) {
    val coreDataStore: StorageRepository get() = this

    /** The device data kept locally: the push token last saved ("registration_id"). */
    fun getDeviceData(): DeviceData = DeviceData(preferences.getString("registration_id"))
}

class DeviceData(val pushToken: String?)

class EventTracker(private val sdkInstance: SdkInstance) {
    @Suppress("UNUSED_PARAMETER")
    fun trackEvent(context: Context, eventName: String, properties: EventProperties) {
        TrackedEvents.record(sdkInstance.meta.instanceId, eventName, properties.attributes.toMap())
    }
}
