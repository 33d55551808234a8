package app.utm

/**
 * The UTM parameters the app was opened with (from the link's query or the launch intent's
 * extras), kept for the session so later requests such as the checkout link can pass them on.
 */
class UtmQueryDataSource {
    var utmSource: String? = null
    var utmMedium: String? = null
    var utmContent: String? = null
    var utmCampaign: String? = null
    var utmTerm: String? = null
}
