package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which SSO providers are supported.
 */
@Serializable
data class SupportedSSOProviders(
    @SerialName("apple")
    val apple: Boolean = false,
    @SerialName("google")
    val google: Boolean = false,
    @SerialName("facebook")
    val facebook: Boolean = false,
)
