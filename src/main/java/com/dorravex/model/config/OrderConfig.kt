package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order specific configuration data
 */
@Serializable
data class OrderConfig(
    @SerialName("allowsCancellation")
    val allowsCancellation: Boolean = false,
    @SerialName("cancellationWindowInMinutes")
    val cancellationWindowInMinutes: Int = 0
)
