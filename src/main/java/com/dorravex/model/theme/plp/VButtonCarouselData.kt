/*
 * Deserializes a button carousel: a title read from key "title" and its list of labels.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VButtonCarouselData(
    @SerialName("title")
    val titleLabel: String,
    @SerialName("labels")
    val labels: List<String>
)
