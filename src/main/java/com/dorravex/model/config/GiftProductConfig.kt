/*
 * Decodes gift product settings from serialized config; every field defaults to null, so any key
 * may be missing from the input.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftProductConfig(
    @SerialName("isAvailable")
    val isAvailable: Boolean? = null,
    @SerialName("spendingLimit")
    val spendingLimit: Double? = null,
    @SerialName("productId")
    val productId: String? = null,
    @SerialName("variationId")
    val variationId: String? = null,
)
