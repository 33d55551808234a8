package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Theme model for the image showcase.
 *
 * @property closeButton Theme for the close button
 * @property list Theme for the list
 * @property backgroundColor Background color of the showcase
 */
@Serializable
data class ImageShowcaseTheme(
    @SerialName("closeButton")
    val closeButton: LabelTheme? = null,
    @SerialName("list")
    val list: ListTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null
)
