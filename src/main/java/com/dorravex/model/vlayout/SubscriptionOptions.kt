package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which pickers the subscription side of the selector shows.
 */
@Serializable
data class SubscriptionOptions(
    @SerialName("frequency")
    val frequency: Boolean? = null,
    @SerialName("quantity")
    val quantity: Boolean? = null,
)
