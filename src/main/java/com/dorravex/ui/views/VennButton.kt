/*
 * A themed call-to-action button that wraps an inner Button and ProgressBar inside a FrameLayout.
 * Init takes its config and typefaces from the view component and inflates button_view. It then
 * builds a ripple background from the theme's gradient or solid colour, corner radius and border,
 * applies the title colour to both the text and the spinner, and finally reads the XML attributes.
 * The public setters forward to the inner Button. buttonText holds the label, which setLoading
 * hides while the spinner shows and writes back when loading ends.
 */
package com.dorravex.ui.views

import com.dorravex.android.R

import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import config.VennConfig
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import androidx.viewbinding.ViewBindings
import app.support2.ColorUtils2.Companion.parseColorOrDefault
import app.theme.mapping.Typefaces
import app.theme.mapping.ViewAttributeIds
import app.di.ConfigManager
import app.di.ViewComponentImpl
import app.ui.binding.VennNavBinding
import app.ui.callbacks.LoadingRunnable
import app.util.dpToPx

class VennButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), GeneratedComponentManager<Any> {

    private var componentHolder: ViewComponentManager? = null

    private var initialized = false

    private var binding: VennNavBinding? = null

    private var buttonText: String? = ""


    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var typefaces: Typefaces

    init {

        if (!isInEditMode) {
            if (!initialized) {
                initialized = true
                val component = generatedComponent() as ViewComponentImpl
                vennConfig = component.appComponent.delegateProvider.get() as VennConfig
                typefaces = component.featureComponent.getTypefaces()
            }
        }
        LayoutInflater.from(context).inflate(R.layout.button_view, this, false).also { rootView ->
            addView(rootView)
            val button = ViewBindings.findChildViewById<Button>(rootView, 2131362095)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362095))
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, 2131363699)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131363699))
            // contentView holds the Button and footerView holds the ProgressBar, and every later
            // cast relies on this mapping.
            binding = VennNavBinding(rootView as ConstraintLayout, button, progressBar, 4)

            val themeConfig = (vennConfig as ConfigManager).getThemeConfig()
            val backgroundColor = themeConfig.ctaBackgroundColor
            val gradient = themeConfig.ctaGradient
            val cornerRadius = themeConfig.ctaCornerRadius
            val buttonBorderWidth = themeConfig.ctaBorderWidth
            val buttonBorderColor = themeConfig.ctaBorderColor

            val rippleColorStateList = ColorStateList.valueOf(context.getColor(R.color.colorPrimary))
            val gradientDrawableNormal = GradientDrawable()
            // A non-empty gradient takes precedence over ctaBackgroundColor. Its colours run left
            // to right, and any entry that cannot be parsed becomes black.
            if (gradient != null && gradient.isNotEmpty()) {
                gradientDrawableNormal.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                val colors = gradient.map { parseColorOrDefault(Color.BLACK, it.color) }.toIntArray()
                gradientDrawableNormal.colors = colors
            } else {
                // When no background colour is configured, the colorAccent resource is used; a
                // configured value that cannot be parsed becomes black.
                val backgroundColorValue = backgroundColor?.color?.let { parseColorOrDefault(Color.BLACK, it) } ?: context.getColor(R.color.colorAccent)
                gradientDrawableNormal.setColor(backgroundColorValue)
            }
            // A null radius or border width counts as 0 dp, which gives square corners and a
            // zero-width stroke.
            gradientDrawableNormal.cornerRadius = (cornerRadius ?: 0f).dpToPx().toFloat()
            gradientDrawableNormal.setStroke((buttonBorderWidth ?: 0f).dpToPx(), parseColorOrDefault(Color.BLACK, buttonBorderColor?.color))

            (binding?.contentView as Button?)?.background = RippleDrawable(rippleColorStateList, gradientDrawableNormal, null)

            // The spinner is tinted with the same colour as the label, so it matches the text it
            // replaces while loading.
            val textColor = parseColorOrDefault(Color.BLACK, themeConfig.ctaTitleColor.color)
            (binding?.contentView as Button?)?.setTextColor(textColor)
            (binding?.footerView as ProgressBar?)?.indeterminateTintList = ColorStateList.valueOf(textColor)

        }

        if (attrs != null) {
            // The code reads the indices into ViewAttributeIds.attributeIds as: 0 enabled, 1
            // loading, 2 text, 3 text size in pixels, 4 start icon.
            context.theme.obtainStyledAttributes(attrs, ViewAttributeIds.attributeIds, 0, 0).apply {
                try {
                    // buttonText is only stored at this point; it reaches the Button when
                    // setLoading(false) writes it in.
                    buttonText = getString(2) ?: ""
                    // setLoading runs straight afterwards and sets the enabled state itself, so
                    // the loading attribute decides the final enabled state.
                    isEnabled = getBoolean(0, true)
                    setLoading(getBoolean(1, false))

                    val ts = getDimensionPixelSize(3, 0)
                    // A size of 0 or an absent size leaves the text size from the layout
                    // unchanged.
                    if (ts > 0) {
                        (binding?.contentView as Button?)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts.toFloat())
                    }

                    // Icon support
                    val iconResId = getResourceId(4, 0)
                    // The icon goes at the start side with no gap to the text, and the padding
                    // becomes 18 dp horizontally and 8 dp vertically.
                    if (iconResId != 0) {
                        (binding?.contentView as Button?)?.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)

                        (binding?.contentView as Button?)?.compoundDrawablePadding = 0
                        (binding?.contentView as Button?)?.setPaddingRelative(18.dpToPx(), 8.dpToPx(), 18.dpToPx(), 8.dpToPx())
                    }

                } finally {
                    // Recycling inside finally returns the TypedArray even if one of the reads
                    // throws.
                    recycle()
                }
            }
        }





    }

    /**
     * The manager is created lazily and reused on every call, as in the toolbar view.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            componentHolder = ViewComponentManager(this, false)
        }
        return componentHolder!!.generatedComponent()
    }

    /**
     * The listener goes on the inner Button, which receives the touches, rather than on this
     * container.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        (binding?.contentView as Button?)?.setOnClickListener(listener)
    }

    /**
     * Returns false while binding is still null, before init has built it.
     */
    override fun isEnabled(): Boolean = (binding?.contentView as Button?)?.isEnabled ?: false

    override fun setEnabled(enabled: Boolean) {
        (binding?.contentView as Button?)?.isEnabled = enabled
    }

    /**
     * This replaces the ripple and gradient background built in init with a flat colour, using
     * black when the string cannot be parsed.
     */
    fun setBackgroundColor(color: String?) {
        (binding?.contentView as Button?)?.setBackgroundColor(parseColorOrDefault(Color.BLACK, color))
    }

    fun setTextColor(color: String?) {
        (binding?.contentView as Button?)?.setTextColor(parseColorOrDefault(Color.BLACK, color))
    }

    fun setButtonText(text: String) {
        (binding?.contentView as Button?)?.text = text
        // The text is stored so that setLoading(false) can put it back.
        buttonText = text
    }

    fun setIsLoadingSafely(isLoading: Boolean) {
        // post queues the runnable to run later on the view's UI thread, so this can be called
        // from other threads.
        post(LoadingRunnable(this, isLoading, 2))
    }

     /**
      * Both branches set this.isEnabled, which goes through the overridden setEnabled to the inner
      * Button.
      */
     fun setLoading(value: Boolean) {
         if (value) {
             (binding?.footerView as ProgressBar?)?.visibility = View.VISIBLE
             (binding?.contentView as Button?)?.text = ""
             this.isEnabled = false

         } else {
             (binding?.footerView as ProgressBar?)?.visibility = View.GONE
             (binding?.contentView as Button?)?.text = buttonText
             this.isEnabled = true

         }
    }
}
