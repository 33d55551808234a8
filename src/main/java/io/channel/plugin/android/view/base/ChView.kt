/*
 * Plain View whose background is handed to overrideBackground at construction, and whose
 * background color can be set from a ColorSpec resolved through getThemedColor.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

import go.SerializerAnnotation

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChView : View, ChannelThemedView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Called even when attrs is null, so overrideBackground must handle a view built entirely
        // in code.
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
