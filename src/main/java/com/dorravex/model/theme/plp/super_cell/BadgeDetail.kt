/*
 * Holds one badge's look and origin: an image, a text label and a source config. Each is optional
 * and defaults to null, so absent JSON keys still decode.
 */
package com.dorravex.model.theme.plp.super_cell

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BadgeDetail(
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("text")
    val text: LabelTheme? = null,
    @SerialName("sourceConfig")
    val sourceConfig: BadgeSourceConfig? = null,
)
