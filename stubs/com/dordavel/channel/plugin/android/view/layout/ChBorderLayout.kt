// Stands in for Channel.io's ChBorderLayout: a frame with a rounded border and fill in themed colours.
package com.dordavel.channel.plugin.android.view.layout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChannelThemedView

class ChBorderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ChannelThemedView {
    private val shape = GradientDrawable().apply { cornerRadius = 12 * resources.displayMetrics.density }

    init {
        background = shape
    }

    fun setBorderColor(colorSpec: ColorSpec) {
        shape.setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), getThemedColor(colorSpec))
    }

    fun setBackColor(colorSpec: ColorSpec) {
        shape.setColor(getThemedColor(colorSpec))
    }
}
