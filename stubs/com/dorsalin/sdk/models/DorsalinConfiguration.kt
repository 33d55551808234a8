// Stand-in for the Dorsalin SDK's configuration model (not served).
package com.dorsalin.sdk.models

data class DorsalinConfiguration(
    val projectToken: String,
    val authorization: String,
    val baseURL: String,
    val automaticPushNotification: Boolean,
)
