/*
 * Serializable settings whose fields all default to null, so missing keys still decode.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class AppsFlyerConfig(
    val appleAppId: String? = null,
    val appsFlyerApiKey: String? = null,
)
