/*
 * Holds the serializable styling for a blog list; each field has a default, so decoding input that
 * omits fields still succeeds.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

@Serializable
data class BlogThemeList(
    val title: LabelTheme? = null,
    val subtitleSource: SubtitleSource? = null,
    val subtitle: LabelTheme? = null,
    val padding: Padding = Padding(),
    val backgroundColor: String = "#00FFFFFF",
    val borderStyle: BorderStyle = BorderStyle(),
    val aspectRatio: Float? = null,
    val elevation: Float = 0f,
    val readMoreButton: LabelTheme? = null
) {
    companion object {
        /**
         * Shared all-default instance; the nullable themes and aspect ratio stay null here.
         */
        val empty = BlogThemeList()
    }
}
