/*
 * FrameLayout whose background comes from overrideBackground when inflated with attributes. Its
 * background color accepts either a raw Int or a ColorSpec resolved through getThemedColor.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import go.SerializerAnnotation

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChFrameLayout : FrameLayout, ChannelThemedView {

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
     * and does not pass through here.
     */
    @SerializerAnnotation
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(colorSpec))
    }
}
