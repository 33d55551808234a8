/*
 * Holds optional padding plus separate label styles for a title and a count; input missing any of
 * them still decodes.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

@Serializable
data class BundleThemeTitleBar(
    val padding: Padding? = null,
    val title: LabelTheme? = null,
    val count: LabelTheme? = null,
)
