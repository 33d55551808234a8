/*
 * Serializable holder for one optional url string; an absent JSON key leaves it null.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SwatchConfig(
    @SerialName("url")
    val url: String? = null,
)
