/*
 * Resolves drawables, colors, color state lists and attribute resource ids for a view against a
 * copy of its context that carries the plugin theme, not the view's own context. Each extension
 * method rebuilds that themed context through getThemedContext and passes it to ContextCompat,
 * ResourceIdUtils or obtainStyledAttributes. Colors travel as ColorSpec values. Attribute lookups
 * return Semantic specs holding a resource id, and getThemedColor(ColorSpec) turns either kind of
 * spec into an ARGB int.
 */
package io.channel.plugin.android.view.base

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.dordavel.channel.plugin.android.util.ContextUtils
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.util.setAlpha
import io.channel.plugin.android.util.ResourceIdUtils

interface ChannelThemedView {
    // Copy of the view's context that carries the plugin theme
    private fun getThemedContext(view: View): Context = ContextUtils.copyThemedContextFrom(view.context)

    fun View.getThemedDrawable(drawableResId: Int): Drawable? =
        ContextCompat.getDrawable(getThemedContext(this), drawableResId)

    fun View.getThemedResourceIdFrom(attributeSet: AttributeSet, attributeId: Int): ResourceId? =
        ResourceIdUtils.getResourceId(getThemedContext(this), attributeSet, attributeId)

    fun View.getThemedColor(colorSpec: ColorSpec): Int = when (colorSpec) {
        is ColorSpec.Argb -> colorSpec.colorInt
        is ColorSpec.Semantic -> {
            val context = getThemedContext(this)
            val colorFromResource = ContextCompat.getColor(context, colorSpec.colorResId)
            // An alpha ratio of exactly 1.0 returns the resource color unchanged. Any other ratio
            // is applied through setAlpha.
            if (colorSpec.alphaRatio == 1.0) colorFromResource
            else colorFromResource.setAlpha(colorSpec.alphaRatio)
        }
    }

    fun View.getThemedColor(attributeSet: AttributeSet, attributeId: Int): ColorSpec.Semantic? {
        // Returns null when the attribute resolves to no resource id. Otherwise the Semantic spec
        // wraps only the id, with no alpha ratio passed.
        val resourceId = ResourceIdUtils.getResourceId(getThemedContext(this), attributeSet, attributeId)
            ?: return null

        return ColorSpec.Semantic(resourceId.resId)
    }

    fun View.getThemedStateColorList(attributeSet: AttributeSet, attributeId: Int): ColorStateList? {
        val attrResourceId = getThemedResourceIdFrom(attributeSet, attributeId)
            ?: return null

        // Two steps: the attribute is first resolved to a resource id, then that id is loaded as a
        // color state list from the themed context.
        return getThemedStateColorList(attrResourceId.resId)
    }

    fun View.getThemedStateColorList(colorResId: Int): ColorStateList? =
        ContextCompat.getColorStateList(getThemedContext(this), colorResId)

    fun View.getThemedColor(
        attributeSet: AttributeSet,
        styleableResId: IntArray,
        index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb {
        val context = getThemedContext(this)
        val themedAttributes = context.obtainStyledAttributes(attributeSet, styleableResId, 0, 0)
        // The default is resolved through the themed context first, so a Semantic default becomes
        // an int before getColor falls back to it when the index is unset.
        val resultValue = themedAttributes.getColor(index, getThemedColor(defaultValue))
        // Recycling hands the TypedArray back to the framework, so every read must happen before
        // this call.
        themedAttributes.recycle()

        return ColorSpec.Argb(resultValue)
    }

    fun View.overrideBackground(attributeSet: AttributeSet?) {
        if (attributeSet == null) return

        // Only color and drawable resource ids change the background. A null lookup result leaves
        // the current background as it is.
        when (val resourceId = getThemedResourceIdFrom(attributeSet, android.R.attr.background)) {
            is ColorResourceId -> setBackgroundColor(resourceId.getColorInt(getThemedContext(this)))
            is DrawableResourceId -> background = getThemedDrawable(resourceId.resId)
        }
    }
}
