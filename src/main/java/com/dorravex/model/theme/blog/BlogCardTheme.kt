/*
 * Describes a serializable blog card's look; every key is optional, so any missing key takes the
 * default given here.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlogCardTheme(
    @SerialName("image")
    val image: ImageTheme = ImageTheme.empty,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("description")
    val description: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("backgroundColor")
    val backgroundColor: String = "#00FFFFFF",
    @SerialName("borderStyle")
    val borderStyle: BorderStyle = BorderStyle.empty,
)
