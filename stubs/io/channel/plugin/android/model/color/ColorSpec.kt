// Stands in for Channel.io's ColorSpec: a colour given either as a plain ARGB int or as a colour
// resource with an alpha ratio, resolved by the themed views.
package io.channel.plugin.android.model.color

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

sealed class ColorSpec {
    data class Argb(@ColorInt val colorInt: Int) : ColorSpec()

    data class Semantic @JvmOverloads constructor(@ColorRes val colorResId: Int, val alpha: Double = 1.0) : ColorSpec() {
        val alphaRatio: Double
            get() = alpha
    }

    companion object {
        @JvmField
        val TRANSPARENT: ColorSpec = Argb(0)
    }
}

/** The text and background colours of a chat bubble (and of buttons drawn like one). */
data class BubbleColorSet(val textColor: ColorSpec, val backColor: ColorSpec)
