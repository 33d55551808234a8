package com.dorravex.model.config

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One state of a bundle cell: its image and title.
 */
@Serializable
data class BundleCellItemTheme(
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
)
