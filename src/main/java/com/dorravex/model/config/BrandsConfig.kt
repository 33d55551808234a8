/*
 * Holds two brand menu handles decoded from configuration.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key leaves its handle null.
 */
@Serializable
data class BrandsConfig(
    @SerialName("mainMenuHandle")
    val mainMenuHandle: String? = null,
    @SerialName("featuredMenuHandle")
    val featuredMenuHandle: String? = null
)
