// Stand-in for the MoEngage SDK's traffic source parser (not served): the UTM fields and gclid of a
// deep link or of an intent's extras, plus the allowed extra parameters present.
package core.analytics

import android.net.Uri
import android.os.Bundle
import session.TrafficSource

object AnalyticsParser {
    fun trafficSourceFromUri(uri: Uri, allowedSources: Set<String>): TrafficSource? {
        if (uri.isOpaque) return null
        return build(allowedSources) { uri.getQueryParameter(it) }
    }

    fun trafficSourceFromBundle(bundle: Bundle, allowedSources: Set<String>): TrafficSource? =
        build(allowedSources) { bundle.get(it)?.toString() }

    private fun build(allowedSources: Set<String>, value: (String) -> String?): TrafficSource =
        TrafficSource(
            source = value("utm_source"),
            medium = value("utm_medium"),
            campaign = value("utm_campaign"),
            term = value("utm_term"),
            content = value("utm_content"),
            gclid = value("gclid"),
            extras = allowedSources.mapNotNull { key -> value(key)?.let { key to it } }.toMap(),
        )
}
