package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration model for CDM services.
 */
@Serializable
data class CdmConfig(
    @SerialName("cdmService")
    val cdmService: CdmService? = null,
    @SerialName("usercentricsConfig")
    val usercentricsConfig: UsercentricsConfig? = null
)
