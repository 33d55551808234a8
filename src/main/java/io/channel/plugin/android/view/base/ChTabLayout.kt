/*
 * Tab layout that, when inflated with attributes, replaces the selected tab indicator color with a
 * themed one. Its indicator setter accepts a raw Int or a ColorSpec. Unlike the other views here,
 * it does not call overrideBackground.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

import com.dordavel.channel.plugin.android.R

import go.SerializerAnnotation

import io.channel.plugin.android.model.color.ColorSpec

internal class ChTabLayout : TabLayout, ChannelThemedView {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context, attrs, defStyleAttr
    ) {
        attrs?.let {
            // This runs after TabLayout has read its attributes, so a themed color replaces the
            // styled indicator color. If the lookup returns null, the styled color stays.
            getThemedColor(it, R.attr.tabIndicatorColor)?.let { indicatorColor ->
                setSelectedTabIndicatorColor(indicatorColor)
            }
        }
    }

    @SerializerAnnotation
    override fun setSelectedTabIndicatorColor(color: Int) {
        super.setSelectedTabIndicatorColor(color)
    }

    /**
     * Resolves the ColorSpec and passes the Int to super, skipping the annotated override above.
     */
    fun setSelectedTabIndicatorColor(colorSpec: ColorSpec) {
        super.setSelectedTabIndicatorColor(getThemedColor(colorSpec))
    }
}
