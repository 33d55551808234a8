/*
 * Provides a framed tag view that shows a title, an optional trailing icon and a theme-driven
 * background. The constructor inflates the binding into this view. setupUsingTagTheme reads the
 * theme config, applies the tag font and title colour, and passes the selected or unselected
 * colours to createBackground. createBackground turns optional colour strings and dp sizes into a
 * drawable, falling back to app colours and a 1dp stroke. Click listeners go to the inner form
 * container, not to this frame.
 */
package com.dorravex.android.feature.basket

import com.dorravex.android.R

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import config.VennConfig
import app.di.ConfigManager
import app.startup2.ThemeTypefaces
import app.theme.mapping.Typefaces
import app.ui.binding.PhoneInputBinding
import app.support2.ColorUtils2
import app.util.dpToPx
import com.dorravex.model.shared.BorderType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductVariationButton(context: Context, attr: AttributeSet?) : views.InjectingFrameLayout(context, attr) {
    /**
     * Set to true during construction; createBackground reads it to choose between wrapping its
     * result in a ripple and returning it bare.
     */
    private var ready = false

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var typefaces: Typefaces

    private lateinit var viewBinding: PhoneInputBinding

    init {
        ready = true
        // Passing true attaches the inflated root as a child of this frame.
        viewBinding = PhoneInputBinding.inflate(LayoutInflater.from(context), this, true)
        // Gives the inflated root the layout params parsed from this view's own XML attributes.
        attr?.let { viewBinding.root.layoutParams = FrameLayout.LayoutParams(context, it) }
    }

    fun createBackground(
        bgColor: String?, borderRadius: Float?, borderWidth: Float?, borderColor: String?,
        borderType: BorderType?
    ): Drawable {
        val rippleColor = ColorStateList.valueOf(context.getColor(R.color.venn_divider))

        val backgroundDrawable = GradientDrawable()

        // A null bgColor uses venn_background; otherwise the string goes to parseColorOrDefault
        // with Color.BLACK as its default.
        val backgroundColor = bgColor?.let {
            ColorUtils2.parseColorOrDefault(
                defaultColor = Color.BLACK,
                color = it
            )
        } ?: context.getColor(R.color.venn_background)
        // borderWidth is in dp and is converted to px here; with no width the stroke is 1dp.
        val strokeWidth = borderWidth?.dpToPx() ?: 1.dpToPx()
        val strokeColor = borderColor?.let {
            ColorUtils2.parseColorOrDefault(
                defaultColor = Color.BLACK,
                color = it
            )
        } ?: context.getColor(R.color.venn_black)

        // A null type or Box gives one stroked rectangle with rounded corners; any other type
        // builds the two-layer drawable below, which ignores borderRadius.
        val finalDrawable = if (borderType == null || borderType == BorderType.Box) {
            backgroundDrawable.apply {
                setColor(backgroundColor)
                cornerRadius = borderRadius?.dpToPx()?.toFloat() ?: 0f
                setStroke(strokeWidth, strokeColor)
            }
        } else {
            // Layer 0 is the filled rectangle with the full stroke; the negative insets push its
            // left, top and right edges past the view's bounds.
            val strokeDrawable = GradientDrawable()
            strokeDrawable.setColor(backgroundColor)
            strokeDrawable.setStroke(strokeWidth, strokeColor)

            // Layer 1 has no fill and a 5dp stroke in the background colour, and its negative
            // bottom inset extends it below the bounds.
            val insetDrawable = GradientDrawable()
            val strokePadding = 5.dpToPx()
            insetDrawable.setStroke(strokePadding, backgroundColor)
            LayerDrawable(arrayOf(strokeDrawable, insetDrawable)).apply {
                setLayerInset(
                    0,
                    (strokeWidth * -2).dpToPx(),
                    (strokeWidth * -2).dpToPx(),
                    (strokeWidth * -2).dpToPx(),
                    0
                )
                setLayerInset(1, 0, 0, 0, (strokePadding * -2).dpToPx())
            }
        }

        return if (!ready) {
            val rippleMask: Drawable? = null
            RippleDrawable(rippleColor, finalDrawable, rippleMask)
        } else {
            finalDrawable
        }
    }

    /**
     * Clicks register on formContainer, the inner view that carries the styled background.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        viewBinding.formContainer.setOnClickListener(listener)
    }

    /** Whether the tag shows its image after the title (the bookmarks row shows it for an out-of-stock variation). */
    var imageVisible: Boolean = false
        set(value) {
            field = value
            // Resource id 0 leaves a slot empty, so only the end slot changes between the icon and
            // nothing.
            viewBinding.inputLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (value) R.drawable.ic_notification else 0, 0)
        }

    fun setTitle(title: String) {
        viewBinding.inputLayout.text = title
    }

    /**
     * Style button with the tag font and colours from the theme config
     */
    fun setupUsingTagTheme(isSelected: Boolean) {
        // The cast requires the injected VennConfig to be a ConfigManager, or it throws
        // ClassCastException.
        val themeConfig = (vennConfig as ConfigManager).getThemeConfig()
        val textFont = themeConfig.tagFontType
        textFont?.let {
            // The font changes only when the name resolves to a typeface; otherwise the current
            // one stays.
            val typeface = (typefaces as ThemeTypefaces).getTypefaceByName(it)
            typeface?.let {
                viewBinding.inputLayout.typeface = typeface
            }
        }
        // Both branches share the radius and width and differ only in colours, and both always
        // pass Box, so the layered background is never built from here.
        if (isSelected) {
            themeConfig.tagSelectedTitleColor?.let {
                val textColor = ColorUtils2.parseColorOrDefault(
                    defaultColor = Color.BLACK,
                    color = it.color
                )
                viewBinding.inputLayout.setTextColor(textColor)
            }

            val borderColor = themeConfig.tagSelectedBorderColor?.color
            val radius = themeConfig.tagBorderRadius
            val borderWidth = themeConfig.tagBorderWidth
            val bgColor = themeConfig.tagSelectedBackgroundColor?.color

            val selectedDrawable = createBackground(bgColor, radius, borderWidth, borderColor, BorderType.Box)
            viewBinding.formContainer.background = selectedDrawable
        } else {
            themeConfig.tagTitleColor?.let {
                val textColor = ColorUtils2.parseColorOrDefault(
                    defaultColor = Color.BLACK,
                    color = it.color
                )
                viewBinding.inputLayout.setTextColor(textColor)
            }

            val bgColor = themeConfig.tagBackgroundColor?.color
            val radius = themeConfig.tagBorderRadius
            val borderWidth = themeConfig.tagBorderWidth
            val borderColor = themeConfig.tagBorderColor?.color

            val unselectedDrawable = createBackground(bgColor, radius, borderWidth, borderColor, BorderType.Box)
            viewBinding.formContainer.background = unselectedDrawable
        }
    }

}
