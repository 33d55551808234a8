// Stand-in for the MoEngage SDK's session models (not served): a user session's start time
// (RFC 3339 text) and the traffic source (UTM fields, gclid and extra parameters) that started it.
package session

class UserSession(val trafficSource: TrafficSource?, val timestamp: String)

class TrafficSource(
    val source: String? = null,
    val medium: String? = null,
    val campaign: String? = null,
    val term: String? = null,
    val content: String? = null,
    val gclid: String? = null,
    val extras: Map<String, String> = emptyMap(),
)
