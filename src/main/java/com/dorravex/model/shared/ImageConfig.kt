/*
 * Image record usable with both kotlinx serialization and java.io.Serializable; every field has a
 * default, so missing keys decode to blank id and url and null extras.
 */
package com.dorravex.model.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageConfig(
    @SerialName("imageId")
    val imageId: String = "",
    @SerialName("url")
    val url: String = "",
    @SerialName("altText")
    val altText: String? = null,
    @SerialName("width")
    val width: Int? = null,
    @SerialName("height")
    val height: Int? = null,
    @SerialName("variationIds")
    val variationIds: List<String>? = null
) : java.io.Serializable
