/*
 * Kotlinx-serializable model of a related category: an id, a name and an optional image URL.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so payloads missing any of these keys still decode.
 */
@Serializable
data class RelatedCategory(
    @SerialName("id")
    val id: String = "",
    @SerialName("name")
    val name: String = "",
    @SerialName("imageUrl")
    val imageUrl: String? = null
)
