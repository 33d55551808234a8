/*
 * RelativeLayout that lets overrideBackground swap its background, and whose background color
 * accepts a raw Int or a ColorSpec resolved through getThemedColor.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import go.SerializerAnnotation

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChRelativeLayout : RelativeLayout, ChannelThemedView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // attrs is passed even when null, unlike the guarded calls in the other layouts, so
        // overrideBackground must accept a missing attribute set.
        overrideBackground(attrs)
    }

    @SerializerAnnotation
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(colorSpec))
    }
}
