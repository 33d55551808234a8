package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which pickers the one-time purchase side of the selector shows.
 */
@Serializable
data class OneTimePruchaseOptions(
    @SerialName("quantity")
    val quantity: Boolean? = null,
)
