/*
 * Holds one bundled product decoded from JSON by kotlinx.serialization.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object missing any of these keys still decodes.
 */
@Serializable
data class ProductBundleItemResponse(
    @SerialName("id")
    val id: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("image")
    val image: String? = null,
    @SerialName("isAvailable")
    val isAvailable: Boolean? = null,
    @SerialName("sku")
    val sku: String? = null
)
