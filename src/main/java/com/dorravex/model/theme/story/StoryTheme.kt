/*
 * Defines a kotlinx-serializable set of style values: a background color string, a progress theme,
 * and optional label and image themes.
 */
package com.dorravex.model.theme.story

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that leaves any field out; omitted label
 * and image themes stay null.
 */
@Serializable
data class StoryTheme(
    val backgroundColor: String = "#FFFFFF",
    val progress: StoryProgressTheme = StoryProgressTheme(),
    val title: LabelTheme? = null,
    val titles: LabelTheme? = null,
    val selectedTitle: LabelTheme? = null,
    val closeButton: LabelTheme? = null,
    val productsButton: LabelTheme? = null,
    val defaultCollectionLinkImage: ImageTheme? = null,
    val defaultCollectionLinkButton: LabelTheme? = null
)
