/*
 * Serializable description of one metafield by key, type and title; each field is optional and
 * defaults to null.
 */
package com.dorravex.model.theme.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetafieldAttribute(
    @SerialName("metafieldKey") val metafieldKey: String? = null,
    @SerialName("metafieldType") val metafieldType: String? = null,
    @SerialName("title") val title: String? = null
)
