/*
 * Describes one product condition read from the JSON keys type, value and key; because every field
 * has a default, absent keys still decode, with type falling back to Unknown.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductConditionConfig(
    @SerialName("type")
    val type: ProductConditionType = ProductConditionType.Unknown,
    @SerialName("value")
    val value: String? = null,
    @SerialName("key")
    val key: String? = null
)
