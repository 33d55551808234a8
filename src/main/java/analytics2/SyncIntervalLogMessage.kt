package analytics2

import kotlin.jvm.internal.J_2

/**
 * Type 0 labels the background interval and any other value the periodic one. syncConfig.a is read
 * when invoked.
 */
internal class SyncIntervalLogMessage(val syncConfig: J_2, val type: Int) : () -> String {
    override fun invoke(): String {
        return when (type) {
            0 -> "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: ${syncConfig.a}"
            else -> "Core_DataUtils getPeriodicSyncInterval() : Sync Interval: ${syncConfig.a}"
        }
    }
}
