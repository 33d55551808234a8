/*
 * Styling for a blog category as a kotlinx-serializable value, with each property read from and
 * written to the key given by its @SerialName.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still decodes. Only image and title
 * accept null; an explicit null for the other three fails.
 */
@Serializable
data class BlogCategoryTheme(
    @SerialName("image")
    val image: ImageTheme? = ImageTheme.empty,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("backgroundColor")
    val backgroundColor: String = "#00ffffff",
    @SerialName("borderStyle")
    val borderStyle: BorderStyle = BorderStyle.empty
)
