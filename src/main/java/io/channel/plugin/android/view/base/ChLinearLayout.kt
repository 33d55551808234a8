/*
 * LinearLayout whose background is replaced by overrideBackground when inflated with attributes,
 * and whose background color can be set from a raw Int or from a ColorSpec resolved through
 * getThemedColor.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import go.SerializerAnnotation

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChLinearLayout : LinearLayout, ChannelThemedView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            overrideBackground(attrs)
        }
    }

    /**
     * Final, so subclasses cannot change the Int path; the ColorSpec overload calls super directly
     * instead.
     */
    @SerializerAnnotation
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(colorSpec))
    }
}
