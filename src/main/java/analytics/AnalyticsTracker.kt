/*
 * Holds the analytics repository plus mutable user identity fields, each null until assigned.
 */
package analytics

import app.analytics.AnalyticsTracker as AnalyticsRepository

class AnalyticsTracker(
    val analyticsRepository: AnalyticsRepository
) {

    var userId: String? = null
    var userFirstName: String? = null
    var userLastName: String? = null
    var userPhone: String? = null
    var userEmail: String? = null
}
