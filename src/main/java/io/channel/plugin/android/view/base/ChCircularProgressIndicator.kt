/*
 * Circular progress indicator that, when inflated with attributes, replaces its indicator color
 * and background with themed values. The ColorSpec overload resolves the color through
 * getThemedColor before passing it to the Material setter.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.progressindicator.CircularProgressIndicator

import com.dordavel.channel.plugin.android.R

import go.SerializerAnnotation

import io.channel.plugin.android.model.color.ColorSpec

internal class ChCircularProgressIndicator : CircularProgressIndicator, ChannelThemedView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        // default style attribute of the progress indicator
        defStyleAttr: Int = 2130969039
    ) : super(
        context, attrs, defStyleAttr
    ) {
        attrs?.let {
            // This runs after the superclass has read the style, so a themed color overrides the
            // styled one. Without a themed value, the styled color stays.
            getThemedColor(it, R.attr.indicatorColor)?.let { color ->
                setIndicatorColor(color)
            }
            overrideBackground(attrs)
        }
    }

    /**
     * The resolved Int goes straight to super, so the annotated vararg override below is not
     * called.
     */
    fun setIndicatorColor(colorSpec: ColorSpec) {
        super.setIndicatorColor(getThemedColor(colorSpec))
    }

    @SerializerAnnotation
    override fun setIndicatorColor(vararg indicatorColors: Int) {
        super.setIndicatorColor(*indicatorColors)
    }
}
