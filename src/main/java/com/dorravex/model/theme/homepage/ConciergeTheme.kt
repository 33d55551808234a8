/*
 * Groups the background color string, button, close-button and header image styles; every property
 * defaults to null, so partial input still deserializes.
 */
package com.dorravex.model.theme.homepage

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class ConciergeTheme(
    val backgroundColor: String? = null,
    val buttons: LabelTheme? = null,
    val closeButton: LabelTheme? = null,
    val headerImage: ImageTheme? = null,
)
