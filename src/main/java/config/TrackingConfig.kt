/*
 * Holds tracking settings and, on construction, merges the names of the given activity classes
 * with the default opt-out names into optedOutActivityNames. Serialization goes through
 * TrackingConfigSerializer.
 */
package config

import kotlinx.serialization.Serializable

@Serializable(with = TrackingConfigSerializer::class)
class TrackingConfig(
    val isDeviceAttributeTrackingEnabled: Boolean,
    val activityClasses: Set<Class<*>>?,
    val screenNameTrackingConfig: ScreenNameTrackingConfig
) {
    /**
     * Keeps insertion order: the given activity names come first, then
     * DefaultOptOutActivities.defaultActivityNames, and each repeated name is kept once.
     */
    val optedOutActivityNames: LinkedHashSet<String> = LinkedHashSet()

    /**
     * This block runs after the property initializer above, so the set already exists here; a null
     * activityClasses adds only the defaults.
     */
    init {
        activityClasses?.forEach {
            optedOutActivityNames.add(it.name)
        }
        optedOutActivityNames.addAll(DefaultOptOutActivities.defaultActivityNames)
    }

    override fun toString(): String {
        return "(isCarrierTrackingEnabled=${true}, isDeviceAttributeTrackingEnabled=${isDeviceAttributeTrackingEnabled}, optedOutActivityNames=${optedOutActivityNames}," +
                "screenNameTrackingConfig=${screenNameTrackingConfig})"
    }
}
