/*
 * Pairs a deep link type with the string value it carries.
 */
package app.navigation

data class DeepLinkData(
    val deepLink: DeepLinkType,
    val value: String
)
