/*
 * Groups optional start-screen styling read with kotlinx.serialization: missing keys take the
 * defaults shown, but an explicit JSON null still gives null, so callers must handle null images
 * and ctaBackgroundColor.
 */
package com.dorravex.model.theme.startscreen

import com.dorravex.model.config.VideoTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class StartScreenTheme(
    val images: List<StartScreenThemeImage>? = emptyList(),
    val loginButton: LabelTheme? = null,
    val signUpButton: LabelTheme? = null,
    val guestButton: LabelTheme? = null,
    val descriptionLabel: LabelTheme? = null,
    val video: VideoTheme? = null,
    val titleLabel: LabelTheme? = null,
    val buttonAxis: ButtonAxis? = null,
    val rowCount: Int? = null,
    val ctaBackgroundColor: String? = "#FFFFFF",
)
