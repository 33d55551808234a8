/*
 * Holds image styling decoded with kotlinx.serialization: JSON key contentMode fills scale, border
 * fills borderStyle, and absent keys take the declared defaults, mostly null.
 */
package com.dorravex.model.theme.base

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageTheme(
    @SerialName("contentMode") val scale: Scale? = Scale.FIT,
    val height: Int? = null,
    val padding: Padding? = null,
    val url: String? = null,
    val multiplier: Float? = null,
    val width: Int? = null,
    @SerialName("border") val borderStyle: BorderStyle = BorderStyle.empty,
    val borderStyleV2: BorderStyleV2? = null,
    val overlayConfig: ColorConfig? = null,
    val background: ColorConfig? = null,
) {

    @Serializable
    enum class Scale {
        @SerialName("aspectFit")
        FIT,

        @SerialName("aspectFill")
        FILL
    }

    companion object {
        /**
         * Arguments are positional, giving FIT scale, null height and Padding.empty padding, while
         * every other field keeps its declared default, such as BorderStyle.empty.
         */
        val empty = ImageTheme(Scale.FIT, null, Padding.empty)
    }
}
