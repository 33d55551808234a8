/*
 * Serializable delivery data; a missing minDeliveryTimeInDays decodes as zero days.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryInfo(
    @SerialName("minDeliveryTimeInDays")
    val minDeliveryTimeInDays: Int = 0,
)
