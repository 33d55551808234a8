/*
 * Image view with two separate tint paths. At inflation, a themed state list from the tintColor
 * attribute becomes the image tint list. In code, setTint(ColorSpec) sets a color filter instead.
 * Both use SRC_IN, and the background is also swapped by overrideBackground when attributes are
 * present.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.dordavel.channel.plugin.android.R

import go.SerializerAnnotation

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChImageView : AppCompatImageView, ChannelThemedView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            getThemedStateColorList(it, R.attr.tintColor)?.let { themedTint ->
                setTint(themedTint)
            }
            overrideBackground(attrs)
        }
    }

    /**
     * This sets the color filter, not the tint list from inflation. Passing null clears only the
     * filter and leaves any XML tint in place.
     */
    fun setTint(colorSpec: ColorSpec?) {
        if (colorSpec == null) {
            super.setColorFilter(null)
        } else {
            super.setColorFilter(getThemedColor(colorSpec), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Private, so callers outside the class reach only the ColorSpec overload.
     */
    private fun setTint(colorStateList: ColorStateList?) {
        if (colorStateList == null) {
            super.setImageTintList(null)
        } else {
            super.setImageTintList(colorStateList)
            // SRC_IN makes the tint replace the image's colors while keeping its transparent
            // areas.
            super.setImageTintMode(PorterDuff.Mode.SRC_IN)
        }
    }

    @SerializerAnnotation
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }
}
