/*
 * Decodes one tag from JSON as four strings, each defaulting to empty so that a missing key still
 * decodes.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    @SerialName("baseTitle")
    val baseTitle: String = "",
    @SerialName("value")
    val value: String = "",
    @SerialName("tagType")
    val tagType: String = "",
    @SerialName("relation")
    val relation: String = ""
)
