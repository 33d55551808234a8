// Stand-in for the MoEngage SDK's traffic source helper (not served).
package attribution

import session.TrafficSource

object SourceUtils {
    /** Whether the source carries no UTM field, gclid or extra. */
    fun isEmpty(source: TrafficSource): Boolean =
        listOf(source.source, source.medium, source.campaign, source.term, source.content, source.gclid).all { it.isNullOrBlank() } &&
            source.extras.isEmpty()
}
