/*
 * Supplies trackEvent() log text lazily; both branches of the type switch yield the same prefix,
 * so type never changes the output.
 */
package analytics2

import app.consent6.AttentiveConfigBuilder

internal class TrackEventLogMessage(val owner: AttentiveConfigBuilder, val type: Int) : () -> String {
    override fun invoke(): String {
        return when (type) {
            0 -> "Core_DataTrackingHandler trackEvent() : "
            else -> "Core_DataTrackingHandler trackEvent() : "
        }
    }
}
