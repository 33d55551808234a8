package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How many products a bundle takes; either bound may be missing.
 */
@Serializable
data class BundleLimitResponse(
    @SerialName("min")
    val min: Int? = null,
    @SerialName("max")
    val max: Int? = null,
)
