/*
 * Supplies fixed log prefixes as lazy text functions, chosen by an integer type; any type other
 * than 0 to 5, including negative ones, gives the putAttrLocation() text. Types 0 and 1 give the
 * same getDeviceId() prefix. The companion keeps one shared instance for each of types 0 to 4.
 */
package analytics2

import app.dispatch4.AppContextHolder

internal class DataLogMessage(val type: Int) : () -> String {

    constructor(
        context: AppContextHolder,
        type: Int
    ) : this(type)

    override fun invoke(): String {
        return when (type) {
            0 -> "Core_DataUtils getDeviceId() : "
            1 -> "Core_DataUtils getDeviceId() : "
            2 -> "Core_DataUtils isArrayOf() : "
            3 -> "Core_DataUtils writeDataPointToStorage(): isStorageAndAPICallEnabled: false"
            4 -> "getActivities() : "
            5 -> "Core_PropertiesBuilder putAttrDate() "
            else -> "Core_PropertiesBuilder putAttrLocation() "
        }
    }

    companion object {
        val deviceIdLog = DataLogMessage(0)
        val arrayCheckLog = DataLogMessage(1)
        val storageLog = DataLogMessage(2)
        val activitiesLog = DataLogMessage(3)
        val dateLog = DataLogMessage(4)
    }
}
