/*
 * Holds an optional list of activity classes. At construction it builds a mutable set of their
 * class names plus every name from DefaultOptOutActivities, so a null list yields only the
 * defaults.
 */
package config

import kotlinx.serialization.Serializable

@Serializable(OptOutActivitiesSerializer::class)
class OptOutActivities(
    val optOutActivities: List<Class<*>>?,
) {
    val activityNames  : MutableSet<String> = mutableSetOf()
    init {

        optOutActivities?.forEach { className ->
            activityNames.add(className.name)
        }

        activityNames.addAll(DefaultOptOutActivities.defaultActivityNames)
    }
    override fun toString(): String {
        return "(optOutActivities=$optOutActivities, activityNames=$activityNames)"
    }
}
