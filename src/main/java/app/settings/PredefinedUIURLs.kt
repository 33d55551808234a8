/*
 * Groups four required link strings: the cookie policy, the processing agreement, the opt-out and
 * the privacy policy.
 */
package app.settings

data class PredefinedUIURLs(
    val cookiePolicy: String,
    val dataProcessingAgreement: String,
    val optOut: String,
    val privacyPolicy: String
)
