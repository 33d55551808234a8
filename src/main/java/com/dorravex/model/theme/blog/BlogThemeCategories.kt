/*
 * Holds the serializable styling for a blog's categories section: an optional title label,
 * padding, background, border, cell spacing, column count, image theme and height factor. Every
 * property has a default, so kotlinx.serialization can decode a partial or empty JSON object.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each JSON key matches its property name, so input must spell "heightMulitplier" as written.
 */
@Serializable
data class BlogThemeCategories(
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("backgroundColor")
    val backgroundColor: String = "#00FFFFFF",
    @SerialName("borderStyle")
    val borderStyle: BorderStyle = BorderStyle.empty,
    @SerialName("cellSpacing")
    val cellSpacing: Int = 0,
    @SerialName("columnCount")
    val columnCount: Int = 1,
    @SerialName("image")
    val image: ImageTheme = ImageTheme.empty,
    @SerialName("heightMulitplier")
    val heightMulitplier: Float = 1f,
) {
    companion object {
        /**
         * A shared all-defaults instance with a null title, zero cell spacing, one column and a
         * height factor of 1.
         */
        val empty = BlogThemeCategories()
    }
}
