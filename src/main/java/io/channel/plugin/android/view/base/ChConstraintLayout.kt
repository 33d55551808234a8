/*
 * ConstraintLayout whose background is replaced by overrideBackground when inflated from XML, and
 * whose background color can also be set from a ColorSpec resolved through getThemedColor.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import go.SerializerAnnotation

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChConstraintLayout : ConstraintLayout, ChannelThemedView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context, attrs, defStyleAttr
    ) {
        attrs?.let {
            overrideBackground(attrs)
        }
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(colorSpec))
    }

    /**
     * Final, so subclasses cannot alter the raw Int path; the ColorSpec overload skips it by
     * calling super directly.
     */
    @SerializerAnnotation
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }
}
