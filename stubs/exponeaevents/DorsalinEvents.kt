// Stand-in for the Dorsalin SDK's event helper (not served): tracks an event of the given type
// with its properties on the SDK.
package exponeaevents

import com.dorsalin.sdk.Dorsalin

object DorsalinEvents {
    fun track(properties: Map<*, *>, sdk: Dorsalin, timestamp: Double?, eventType: String) =
        sdk.trackEvent(properties, timestamp, eventType)
}
