/*
 * Lazily builds sync-interval log text. The LongRef is read at invoke time, so the current value
 * is shown. Type 0 is labelled background and any other type periodic.
 */
package analytics2

import kotlin.jvm.internal.Ref

internal class SyncIntervalLogMessage(val syncConfig: Ref.LongRef, val type: Int) : () -> String {
    override fun invoke(): String {
        return when (type) {
            0 -> "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: ${syncConfig.element}"
            else -> "Core_DataUtils getPeriodicSyncInterval() : Sync Interval: ${syncConfig.element}"
        }
    }
}
