/*
 * Card container that, when inflated from XML, replaces its foreground drawable and card
 * background color with themed values. Its color setters take either a raw Int or a ColorSpec,
 * which is resolved through getThemedColor. overrideColors runs after CardView has applied its own
 * attributes, so the themed values replace those.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.dordavel.channel.plugin.android.R

import go.SerializerAnnotation

import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId

internal open class ChCardView : CardView, ChannelThemedView {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        overrideColors(attrs)
    }

    private fun overrideColors(attributeSet: AttributeSet?) {
        // A card built in code with no attributes keeps CardView's own foreground and background.
        if (attributeSet == null) { return }
        setForeground(
            getThemedResourceIdFrom(
                attributeSet,
                android.R.attr.foreground
            )
        )
        // If no themed cardBackgroundColor is found, the card does not keep CardView's default; it
        // becomes transparent.
        setCardBackgroundColor(
            getThemedColor(
                attributeSet,
                R.attr.cardBackgroundColor
            ) ?: ColorSpec.TRANSPARENT
        )
    }

    private fun setForeground(resourceId: ResourceId?) {
        // A null or non-drawable resource id leaves the current foreground unchanged.
        if (resourceId is DrawableResourceId) {
            super.setForeground(getThemedDrawable(resourceId.resId))
        }
    }

    /**
     * Final, so subclasses cannot change the Int path; the ColorSpec overloads call super directly
     * and never pass through here.
     */
    @SerializerAnnotation
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(colorSpec))
    }

    @SerializerAnnotation
    final override fun setCardBackgroundColor(color: Int) {
        super.setCardBackgroundColor(color)
    }

    fun setCardBackgroundColor(colorSpec: ColorSpec) {
        super.setCardBackgroundColor(getThemedColor(colorSpec))
    }
}
