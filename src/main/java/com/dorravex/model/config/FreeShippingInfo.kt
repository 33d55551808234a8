/*
 * Decodes free-shipping config; prices has no default, so decoding fails when its key is absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FreeShippingInfo(
    @SerialName("prices")
    val prices: Map<String, Float>
)
