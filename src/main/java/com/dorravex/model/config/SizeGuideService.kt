package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The service that provides the size guide.
 */
@Serializable
enum class SizeGuideService {
    @SerialName("kiwi")
    Kiwi,
}
