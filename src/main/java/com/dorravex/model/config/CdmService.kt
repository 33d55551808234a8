package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum representing the different CDM services available
 */
@Serializable
enum class CdmService {
    /**
     * Config JSON must spell this value as lowercase "usercentrics".
     */
    @SerialName("usercentrics")
    Usercentrics,
}
