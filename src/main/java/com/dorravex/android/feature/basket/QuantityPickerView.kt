/*
 * Implements a quantity stepper whose layout variant, border and colours are fixed at construction
 * from XML attributes and the theme config. The add and subtract buttons call changeQuantity with
 * plus or minus quantityIncrement. That method reads the current number back from the text view,
 * clamps it, writes it back and reports it to listener. The displayed text is the only store of
 * the quantity. setupForProduct takes the increment and minimum from product tags, and the maximum
 * stays 1 until setMaxQuantity is called.
 */
package com.dorravex.android.feature.basket

import com.dorravex.android.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import config.VennConfig
import app.di.ConfigManager
import app.productcard.ProductStateMapper
import app.theme.mapping.Router
import app.theme.mapping.Typefaces
import app.ui.listener.ProductStateClickListener
import app.ui.text.TextSizeUtils
import app.support2.ColorUtils2
import app.util.dpToPx
import com.dorravex.android.feature.basket.databinding.QuantityPickerLayoutBinding
import com.dorravex.android.feature.basket.databinding.QuantityPickerLayoutButtonBinding
import com.dorravex.android.feature.basket.databinding.QuantityPickerLayoutRectangleBinding
import com.dorravex.android.feature.basket.databinding.QuantityPickerLayoutSmallBinding
import com.dorravex.model.shared.product.ProductState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuantityPickerView(context: Context, attr: AttributeSet?) : views.InjectingFrameLayout(context, attr) {

    @Inject
    lateinit var vennConfig : VennConfig
    @Inject
    lateinit var typefaces : Typefaces
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var productStateMapper: ProductStateMapper

    private lateinit var quantityTextView: TextView
    private lateinit var addButton: Button
    private lateinit var subtractButton: Button
    private lateinit var quantityPickerLayout: ConstraintLayout

    private var showBorder = false

    /**
     * Receives each quantity produced by changeQuantity; setQuantity and setMaxQuantity update the
     * text without calling it.
     */
    var listener: (Int) -> Unit

    /**
     * A public field, so callers can change the step directly; the button lambdas read it at click
     * time.
     */
    @JvmField var quantityIncrement = 0
    private var maxQuantity = 0
    private var minQuantity = 0

    companion object {
        const val DEFAULT_MODE = 0
    }

    init {
        var mode = DEFAULT_MODE
        if (attr != null) {
            // Index 1 holds the layout mode and index 0 the border flag, which defaults to true;
            // recycle runs in finally even if reading throws.
            val a = context.theme.obtainStyledAttributes(attr, R.styleable.QuantityPickerView, 0, 0)
            try {
                mode = a.getInt(1, DEFAULT_MODE)
                showBorder = a.getBoolean(0, true)
            } finally {
                a.recycle()
            }
        }

        // The mode attribute picks the layout variant and its text size
        when (mode) {
            0 -> {
                val binding = QuantityPickerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
                quantityTextView = binding.qpNumber
                addButton = binding.qpAdd
                subtractButton = binding.qpSubtract
                quantityPickerLayout = binding.root
                TextSizeUtils.setTextSize(binding.qpNumber, 14, 2)
            }
            2 -> {
                val binding = QuantityPickerLayoutButtonBinding.inflate(LayoutInflater.from(context), this, true)
                quantityTextView = binding.qpNumber
                addButton = binding.qpAdd
                subtractButton = binding.qpSubtract
                quantityPickerLayout = binding.root
                TextSizeUtils.setTextSize(binding.qpNumber, 16, 2)
            }
            3 -> {
                val binding = QuantityPickerLayoutSmallBinding.inflate(LayoutInflater.from(context), this, true)
                quantityTextView = binding.qpNumber
                addButton = binding.qpAdd
                subtractButton = binding.qpSubtract
                quantityPickerLayout = binding.root
                TextSizeUtils.setTextSize(binding.qpNumber, 14, 2)
            }
            else -> {
                // Mode 1, or any value other than 0, 2 or 3, falls through to the rectangle
                // layout.
                val binding = QuantityPickerLayoutRectangleBinding.inflate(LayoutInflater.from(context), this, true)
                quantityTextView = binding.qpNumber
                addButton = binding.qpAdd
                subtractButton = binding.qpSubtract
                quantityPickerLayout = binding.root
                TextSizeUtils.setTextSize(binding.qpNumber, 16, 2)
            }
        }

        // Without a border, the layout's own background is cleared as well.
        if (!showBorder) {
            quantityPickerLayout.background = null
        }

        val themeConfig = (vennConfig as ConfigManager).getThemeConfig()

        // Colours the number and both button labels only when the theme defines a text field
        // colour.
        themeConfig.textFieldTextColor?.color?.let { textFieldTextColor ->
            quantityTextView.setTextColor(ColorUtils2.parseColorOrDefault(
                defaultColor = Color.BLACK,
                color = textFieldTextColor))
            addButton.setTextColor(ColorUtils2.parseColorOrDefault(Color.BLACK, textFieldTextColor))
            subtractButton.setTextColor(ColorUtils2.parseColorOrDefault(Color.BLACK, textFieldTextColor))
        }

        // Builds a white rounded box with the theme's text field stroke, using 1dp and venn_black
        // as fallbacks.
        if (showBorder) {
            val textFieldBorderColor = themeConfig.textFieldBorderColor
            val width = themeConfig.textFieldBorderWidth
            val radius = themeConfig.textFieldBorderRadius

            val backgroundDrawable = GradientDrawable()
            backgroundDrawable.setColor(context.getColor(R.color.venn_white))
            backgroundDrawable.cornerRadius =
                radius?.let { it.dpToPx().toFloat() } ?: 0f
            val strokeWidth = width?.let { it.dpToPx() } ?: 1.dpToPx()
            backgroundDrawable.setStroke(
                strokeWidth,
                textFieldBorderColor?.color?.let { ColorUtils2.parseColorOrDefault(Color.BLACK, it) }
                    ?: context.getColor(R.color.venn_black)
            )
            quantityPickerLayout.background = backgroundDrawable
        }

        // Starting at "0" keeps currentQuantity parseable before any product is set.
        quantityTextView.text = "0"
        addButton.setOnClickListener { changeQuantity(quantityIncrement) }
        subtractButton.setOnClickListener { changeQuantity(-quantityIncrement) }

        listener = {}

        // Defaults set the step, minimum and maximum to 1, so add cannot go past 1 until
        // setMaxQuantity raises the cap.
        quantityIncrement = 1
        minQuantity = 1
        maxQuantity = 1
        showBorder = true
    }

    private val currentQuantity: Int
        get() = quantityTextView.text.toString().ifEmpty { "0" }.toInt()

    /**
     * The minimum check runs before the maximum check. For example, with min 2 and max 10, the
     * step 2 - 1 = 1 falls below 2 and becomes 0, and the step 9 + 3 = 12 is capped at 10.
     */
    fun changeQuantity(value: Int) {
        val current = currentQuantity
        var newQuantity = current + value
        // Going below the minimum clears the quantity
        if (newQuantity < minQuantity) {
            newQuantity = 0
        }
        if (newQuantity > maxQuantity) {
            newQuantity = maxQuantity
        }
        quantityTextView.text = (newQuantity).toString()
        // The listener fires even when clamping leaves the quantity unchanged.
        listener(newQuantity)
    }

    fun setMaxQuantity(value: Int) {
        maxQuantity = value
        // Only lowers the display when the current quantity is above the new cap; it never raises
        // it.
        if (value < currentQuantity) {
            setQuantity(value)
        }
    }

    fun setQuantity(value: Int) {
        // Writes the value as given, with no clamping to the bounds.
        quantityTextView.text = value.toString()
    }

    fun setupForProduct(product: ProductState) {
        val tags = product.product?.tagsSeparated
        // The first matching tag wins; "qty_increments_3" gives a step of 3, and a non-numeric
        // suffix throws NumberFormatException.
        val increment = tags?.find { it.startsWith("qty_increments_") }
        increment?.let {
            quantityIncrement = increment.replace("qty_increments_", "").toInt()
        }
        val minimumQuantity = tags?.find { it.startsWith("qty_min_") }
        // Without a qty_min_ tag the minimum equals the increment, so a step of 3 also starts the
        // picker at 3.
        minQuantity = minimumQuantity?.let {
            minimumQuantity.replace("qty_min_", "").toInt()
        } ?: quantityIncrement

        // Start at the product's minimum quantity
        setQuantity(minQuantity)

        // Each call replaces the number's click listener with one bound to this product and view.
        quantityTextView.setOnClickListener(ProductStateClickListener(1, this, product))
    }
}
