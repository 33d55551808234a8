/*
 * Text field that, when inflated with attributes, replaces its background, hint color, text color
 * and compound drawable tint with themed values. Each value is applied only when its lookup
 * returns non-null, so a missing one keeps the plain XML value. ColorSpec overloads resolve
 * through getThemedColor, while the raw Int setters are final.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.dordavel.channel.plugin.android.R

import go.SerializerAnnotation

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChEditText : AppCompatEditText, ChannelThemedView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.editTextStyle
    ) : super(
        context, attrs, defStyleAttr
    ) {
        // This runs after AppCompatEditText has applied the XML attributes, so these themed values
        // win over the plain ones.
        attrs?.let {
            overrideBackground(attrs)
            getThemedStateColorList(it, android.R.attr.textColorHint)?.let {
                setHintTextColor(it)
            }
            getThemedStateColorList(it, android.R.attr.textColor)?.let {
                setTextColor(it)
            }
            // Compound drawables declared in XML already exist at this point, so the tint reaches
            // them. Drawables set later are not tinted.
            getThemedColor(it, R.attr.drawableTintColor)?.let {
                setDrawableTint(it)
            }
        }
    }

    fun setDrawableTint(drawableTintColor: ColorSpec) {
        // Covers the start, top, end and bottom slots; an empty slot is null and the safe call
        // skips it. SRC_IN keeps each drawable's shape and replaces its color.
        compoundDrawablesRelative.forEach {
            it?.colorFilter = PorterDuffColorFilter(
                getThemedColor(drawableTintColor),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    @SerializerAnnotation
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setHintTextColor(hintTextColor: ColorSpec) {
        super.setHintTextColor(getThemedColor(hintTextColor))
    }

    @SerializerAnnotation
    final override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }

    fun setTextColor(textColor: ColorSpec) {
        super.setTextColor(getThemedColor(textColor))
    }
}
