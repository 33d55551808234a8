// Stand-in for the MoEngage SDK's session models (not served): a user session (id, start time as
// RFC 3339 text, the traffic source that started it, last interaction time in ms) and the traffic
// source (UTM fields, gclid and extra parameters).
package session

class UserSession(
    val sessionId: String,
    val startTime: String,
    var source: TrafficSource?,
    var lastInteractionTime: Long,
) {
    /** The traffic source that started the session, under the name the batch code reads. */
    val trafficSource: TrafficSource? get() = source

    override fun toString() =
        "UserSession(sessionId=$sessionId, startTime=$startTime, source=$source, lastInteractionTime=$lastInteractionTime)"
}

class TrafficSource(
    val source: String? = null,
    val medium: String? = null,
    val campaign: String? = null,
    val term: String? = null,
    val content: String? = null,
    val gclid: String? = null,
    var extras: Map<String, String> = emptyMap(),
) {
    override fun equals(other: Any?) = other is TrafficSource && source == other.source && medium == other.medium &&
        campaign == other.campaign && term == other.term && content == other.content && gclid == other.gclid &&
        extras == other.extras

    override fun hashCode() = listOf(source, medium, campaign, term, content, gclid, extras).hashCode()

    override fun toString() =
        "TrafficSource(source=$source, medium=$medium, campaign=$campaign, term=$term, content=$content, gclid=$gclid, extras=$extras)"
}
