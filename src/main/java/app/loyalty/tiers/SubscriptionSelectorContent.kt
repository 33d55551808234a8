package app.loyalty.tiers

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.dorravex.model.api.product.Price
import com.dorravex.model.api.product.PriceAdjustment
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.subscription.SubscriptionBackground
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import com.dorravex.model.vlayout.OneTimePruchaseOptions
import com.dorravex.model.vlayout.Selections
import com.dorravex.model.vlayout.SubscriptionOptions
import com.dorravex.model.vlayout.VSubscriptionSelector

import app.currency.CurrencyFormat
import app.discount.DiscountUtils
import app.pricing.PriceFormatter
import app.ui.label.ThemedLabel
import app.ui.locals.CurrencyFormatKey
import app.ui.locals.InfoConfigKey
import spacing.padding
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.theme.ThemeUtils
import app.util.AppUtils

import java.math.BigDecimal

/**
 * Content of one option of the subscription selector: the one-time purchase
 * option (mode 0) or the subscription option (mode 1).
 */
class SubscriptionSelectorContent : Function2<Composer, Int, Unit> {
    val mode: Int
    val background: SubscriptionBackground
    val theme: SubscriptionSelectorTheme
    val selection: n0.Z_2
    val variationState: ProductVariationState
    val selector: VSubscriptionSelector
    val productState: ProductState
    val onQuantityChanged: Function1<Any?, Any?>
    val quantityState: n0.X_2

    // Price formatter for the one-time purchase option, quantity callback for the subscription option.
    val quantityCallback: Any

    /**
     * Builds the subscription option (mode 1). quantityCallback becomes the change handler of the
     * subscription quantity dropdown.
     */
    constructor(
        background: SubscriptionBackground,
        theme: SubscriptionSelectorTheme,
        selection: n0.Z_2,
        variationState: ProductVariationState,
        selector: VSubscriptionSelector,
        productState: ProductState,
        onQuantityChanged: Function1<Any?, Any?>,
        quantityState: n0.X_2,
        quantityCallback: Function1<Any?, Any?>
    ) {
        mode = 1
        this.background = background
        this.theme = theme
        this.selection = selection
        this.variationState = variationState
        this.selector = selector
        this.productState = productState
        this.onQuantityChanged = onQuantityChanged
        this.quantityState = quantityState
        this.quantityCallback = quantityCallback
    }

    /**
     * Builds the one-time purchase option (mode 0). The PriceFormatter is kept in
     * quantityCallback, and invoke casts it back in mode 0.
     */
    constructor(
        background: SubscriptionBackground,
        selection: n0.Z_2,
        theme: SubscriptionSelectorTheme,
        variationState: ProductVariationState,
        priceFormatter: PriceFormatter,
        productState: ProductState,
        selector: VSubscriptionSelector,
        quantityState: n0.X_2,
        onQuantityChanged: Function1<Any?, Any?>
    ) {
        mode = 0
        this.background = background
        this.selection = selection
        this.theme = theme
        this.variationState = variationState
        this.quantityCallback = priceFormatter
        this.productState = productState
        this.selector = selector
        this.quantityState = quantityState
        this.onQuantityChanged = onQuantityChanged
    }

    /**
     * Runs the group for the option chosen by mode: 0 draws the one-time purchase option, any
     * other value draws the subscription option.
     */
    override fun invoke(composer: Composer, p1: Int) {
        val selectionState: n0.W0_2 = selection
        when (mode) {
            0 -> {
                // When the low two bits of p1 equal 2 and composer.C() returns true, the whole
                // body is skipped and only composer.S() runs. Any other value of those bits always
                // composes the body.
                if ((p1 and 3) != 2 || !(composer as n0.o_2).C()) {
                    val base = A0.q_2.a
                    val modifier: Modifier = base.padding(background.padding)
                    val verticalArrangement = P.l.c
                    val startAlignment = A0.d_2.m
                    val columnPolicy = P.y_2.a(verticalArrangement, startAlignment, composer, 0)
                    val composerImpl = composer as n0.o_2
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = A0.a_2.c(composer, modifier)
                    val nodeFactory = Z0.j_2.b
                    composerImpl.c0()

                    // When O is true the composer is inserting new content, so a new layout node
                    // is created. Otherwise the existing node is reused. This pattern repeats for
                    // every container below.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }

                    val setMeasurePolicy = Z0.j_2.f
                    n0.b_2.A(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = Z0.j_2.e
                    n0.b_2.A(composer, columnLocals, setLocals)
                    val setCompositeKeyHash = Z0.j_2.g
                    // The composite key hash is written only on insert or when it has changed,
                    // which avoids redundant updates on recomposition.
                    if (composerImpl.O || composerImpl.M() != columnHash) {
                        A2.a_2.v(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                    }

                    val setModifier = Z0.j_2.d
                    n0.b_2.A(composer, columnModifier, setModifier)
                    val alignCenter = A0.d_2.j
                    val horizontalArrangement = P.l.a
                    val rowPolicy = P.y0_2.a(horizontalArrangement, alignCenter, composer, 48)
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = A0.a_2.c(composer, base)
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }

                    n0.b_2.A(composer, rowPolicy, setMeasurePolicy)
                    n0.b_2.A(composer, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != rowHash) {
                        A2.a_2.v(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                    }

                    n0.b_2.A(composer, rowModifier, setModifier)

                    // Left icon box
                    val indent = 24f
                    val iconBoxModifier = androidx.compose.foundation.layout.d_2.p(base, indent)
                    val boxPolicy = P.r_2.d(A0.d_2.e, false)
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxModifier = A0.a_2.c(composer, iconBoxModifier)
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }

                    n0.b_2.A(composer, boxPolicy, setMeasurePolicy)
                    n0.b_2.A(composer, boxLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != boxHash) {
                        A2.a_2.v(boxHash, composerImpl, boxHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composer, boxModifier, setModifier)

                    // Check circle
                    val checkBoxModifier = androidx.compose.foundation.layout.d_2.p(base, 16f)
                    // The border width defaults to 2 when the theme gives no width.
                    val borderWidth = (background.checkCircleTheme?.border?.width ?: 2).toFloat()
                    // An unselected option always uses the fixed color H0.q_2.c. A selected option
                    // uses the theme border color, parsed with a default of -16777216 when the
                    // theme color is missing.
                    val borderColor = if (selectionState.value !== Selections.ONETIME) {
                        H0.q_2.c
                    } else if (background.checkCircleTheme == null) {
                        H0.q_2.h
                    } else {
                        H0.K_2.c(ThemeUtils.parseColor(-16777216, background.checkCircleTheme?.border?.color))
                    }
                    val circleModifier = T8.b_2.k(
                        checkBoxModifier,
                        borderWidth,
                        borderColor,
                        Y.i_2.a
                    )
                    val checkIcon = F4.f_2.s()
                    // The tint follows the same selection test as the border, so both flip
                    // together when selectionState changes.
                    val iconTint = if (selectionState.value === Selections.ONETIME) {
                        if (background.checkCircleTheme == null) H0.q_2.h
                        else H0.K_2.c(
                            ThemeUtils.parseColor(-16777216, background.checkCircleTheme?.color)
                        )
                    } else {
                        H0.q_2.j
                    }
                    app.compose.components.K0_2.b(checkIcon, circleModifier, iconTint, composer, 48, 0)

                    composerImpl.p(true)

                    // Right content column
                    val contentColumnPolicy = P.y_2.a(verticalArrangement, startAlignment, composer, 0)
                    val contentColumnHash = composerImpl.P
                    val contentColumnLocals = composerImpl.m()
                    val contentColumnModifier = A0.a_2.c(composer, base)
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }

                    n0.b_2.A(composer, contentColumnPolicy, setMeasurePolicy)
                    n0.b_2.A(composer, contentColumnLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != contentColumnHash) {
                        A2.a_2.v(contentColumnHash, composerImpl, contentColumnHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composer, contentColumnModifier, setModifier)

                    // Title row
                    val titleRowPolicy = P.y0_2.a(horizontalArrangement, alignCenter, composer, 48)
                    val titleRowHash = composerImpl.P
                    val titleRowLocals = composerImpl.m()
                    val titleRowModifier = A0.a_2.c(composer, base)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    n0.b_2.A(composer, titleRowPolicy, setMeasurePolicy)
                    n0.b_2.A(composer, titleRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != titleRowHash) {
                        A2.a_2.v(titleRowHash, composerImpl, titleRowHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composer, titleRowModifier, setModifier)

                    val titleModifierChain = androidx.compose.foundation.layout.d_2.e(base, 1.0f)
                    ThemedLabel.render(
                        titleModifierChain, null, 0, 0, null, "One time purchase", theme.title,
                        null, null, null, null, 0, null, false, null, null, composer, 196614, 0, 65438
                    )

                    // Weight spacer
                    val weight = 1.0f
                    // The weight is a constant 1.0, so this check never fails here. It stays in
                    // front of LayoutWeightElement, which needs a positive weight.
                    if (weight <= 0.0) {
                        Q.a_2.a("invalid weight; must be greater than zero")
                    }
                    P.e_2.b(composer, LayoutWeightElement(weight, true))

                    composerImpl.p(true)

                    // Price row
                    val priceRowArrangement = P.l.e
                    val priceRowPolicy = P.y0_2.a(priceRowArrangement, alignCenter, composer, 6)
                    val priceRowHash = composerImpl.P
                    val priceRowLocals = composerImpl.m()
                    val priceRowModifier = A0.a_2.c(composer, base)
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    n0.b_2.A(composer, priceRowPolicy, setMeasurePolicy)
                    n0.b_2.A(composer, priceRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != priceRowHash) {
                        A2.a_2.v(priceRowHash, composerImpl, priceRowHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composer, priceRowModifier, setModifier)

                    // Current price
                    composerImpl.Y(-976113354)
                    val vs = variationState
                    // The price goes through toString() so that BigDecimal receives the double's
                    // short decimal text. For 19.99 this gives exactly 19.99, where
                    // BigDecimal(double) would keep the binary error.
                    val mPrice = BigDecimal(vs.price.toString())
                    val infoConfig = composerImpl.k(InfoConfigKey.local) as InfoConfig
                    // This cast holds only because mode 0 comes from the second constructor, which
                    // stores a PriceFormatter in quantityCallback. Running mode 0 on an object
                    // built by the first constructor would throw a ClassCastException.
                    val priceFormatter = quantityCallback as PriceFormatter
                    val formattedPrice = priceFormatter.format(infoConfig, mPrice, null)
                    val priceTextStyle = if (productState.currentPrice.isDiscounted) theme.discountedPrice else theme.regularPrice
                    ThemedLabel.render(
                        null, null, 0, 0, null, formattedPrice, priceTextStyle,
                        null, null, null, null, 0, null, false, null, null, composer, 0, 0, 65439
                    )
                    composerImpl.p(false)

                    // Original price (strikethrough if discounted)
                    composerImpl.Y(-976096404)
                    // Doubles are compared exactly here. An original price of 20.0 against a price
                    // of 19.99 shows the original, but any tiny rounding difference would also
                    // show it.
                    val priceDiff = vs.originalPrice - vs.price
                    if (priceDiff != 0.0) {
                        val mOriginal = BigDecimal(vs.originalPrice.toString())
                        val formattedOriginal = priceFormatter.format(
                            composerImpl.k(InfoConfigKey.local) as InfoConfig, mOriginal, null
                        )
                        val compareStyle: LabelTheme? = theme.compareAtPrice
                        // The strikethrough copy is null when theme.compareAtPrice is null. The
                        // label then gets a null style, because compareStyle?.let returns null in
                        // that case.
                        val strikethrough = compareStyle?.copy(
                            textStyle = compareStyle.textStyle.copy(decoration = VennTextDecoration.Strikethrough)
                        )
                        ThemedLabel.render(
                            null, null, 0, 0, null, formattedOriginal, compareStyle?.let { strikethrough },
                            null, null, null, null, 0, null, false, null, null, composer, 0, 0, 65439
                        )
                    }
                    composerImpl.p(false)

                    // These three closes end the price row, the content column and the outer row,
                    // in that order. They must match the openings above, or the layout tree is
                    // unbalanced.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)

                    // Quantity options box
                    val optionsModifier = androidx.compose.foundation.layout.a_2.p(base, indent, 0.0f, 0.0f, 0.0f, 14)
                    val topStart = A0.d_2.a
                    val optionsBoxPolicy = P.r_2.d(topStart, false)
                    val optionsHash = composerImpl.P
                    val optionsLocals = composerImpl.m()
                    val optionsModifier2 = A0.a_2.c(composer, optionsModifier)
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    n0.b_2.A(composer, optionsBoxPolicy, setMeasurePolicy)
                    n0.b_2.A(composer, optionsLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != optionsHash) {
                        A2.a_2.v(optionsHash, composerImpl, optionsHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composer, optionsModifier2, setModifier)

                    composerImpl.Y(-1873114624)
                    val oneTimeOpts: OneTimePruchaseOptions? = selector.oneTimePruchaseOptions
                    // The quantity area is hidden only when one-time options are present and their
                    // quantity flag is false. A null options object, or a quantity flag of null or
                    // true, shows the separator and the dropdown.
                    val showDropdown = oneTimeOpts == null || oneTimeOpts.quantity != false
                    if (showDropdown) {
                        val sepDividerMod = base.fillMaxWidth(1.0f).padding(
                            background.separatorTheme.padding
                        )
                        N2.c_2.e(
                            sepDividerMod,
                            H0.K_2.c(ThemeUtils.parseColor(-16777216, background.separatorTheme.color)),
                            background.separatorTheme.width, 0.0f, composer, 0, 8
                        )

                        // Quantity dropdown
                        val dropdownDrawable = theme.quantityDropdown
                        composerImpl.Y(-1873100077)
                        // The dropdown is drawn exactly once. It uses the theme's dropdown when
                        // theme.quantityDropdown is set, and otherwise falls back to
                        // background.quantityDropdown.
                        var dropdownRendered = false
                        if (dropdownDrawable != null) {
                            AppUtils.quantityDropdown(
                                productState, variationState, theme,
                                quantityState, null, onQuantityChanged, composer, 196614
                            )
                            dropdownRendered = true
                        }
                        composerImpl.p(false)
                        composerImpl.Y(-1873100360)
                        if (!dropdownRendered) {
                            AppUtils.quantityDropdown(
                                productState, variationState, theme,
                                quantityState, background.quantityDropdown,
                                onQuantityChanged, composer, 6
                            )
                        }
                        composerImpl.p(false)

                        // Disclaimer
                        val disclaimerStyle = theme.disclaimerOneTime
                        if (disclaimerStyle != null) {
                            val discModifier = androidx.compose.foundation.layout.a_2.p(base, indent, 0.0f, 0.0f, 0.0f, 14)
                            val discBoxMeasure = P.r_2.d(topStart, false)
                            val discLocals = composerImpl.P
                            val discCompLocals = composerImpl.m()
                            val discModifier2 = A0.a_2.c(composer, discModifier)
                            composerImpl.c0()

                            if (composerImpl.O) {
                                composerImpl.l(nodeFactory)
                            } else {
                                composerImpl.m0()
                            }
                            n0.b_2.A(composer, discBoxMeasure, setMeasurePolicy)
                            n0.b_2.A(composer, discCompLocals, setLocals)
                            if (composerImpl.O || composerImpl.M() != discLocals) {
                                A2.a_2.v(discLocals, composerImpl, discLocals, setCompositeKeyHash)
                            }
                            n0.b_2.A(composer, discModifier2, setModifier)

                            val discTitleMod = androidx.compose.foundation.layout.d_2.e(base, 1.0f)
                            // When the disclaimer style has no text, an empty string is rendered.
                            // Mode 1 differs here, because it reads its text from
                            // selector.disclaimerText.
                            val discTextContent = disclaimerStyle.text ?: ""
                            ThemedLabel.render(
                                discTitleMod, null, 0, 0, null, discTextContent, disclaimerStyle,
                                null, null, null, null, 0, null, false, null, null, composer, 6, 0, 65438
                            )
                            composerImpl.p(true)
                        }
                    }

                    // Closes the quantity options box and the outer column in one call.
                    P2.c_2.y(composerImpl, false, true, true)
                } else {
                    (composer as n0.o_2).S()
                }
            }
            else -> {
                if ((p1 and 3) != 2 || !(composer as n0.o_2).C()) {
                    val base = A0.q_2.a
                    val modifier: Modifier = base.padding(background.padding)
                    val verticalArrangement = P.l.c
                    val startAlignment = A0.d_2.m
                    val columnPolicy = P.y_2.a(verticalArrangement, startAlignment, composer, 0)
                    val composerImpl = composer as n0.o_2
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = A0.a_2.c(composerImpl, modifier)
                    val nodeFactory = Z0.j_2.b
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }

                    val setMeasurePolicy = Z0.j_2.f
                    n0.b_2.A(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = Z0.j_2.e
                    n0.b_2.A(composerImpl, columnLocals, setLocals)
                    val setCompositeKeyHash = Z0.j_2.g
                    if (composerImpl.O || composerImpl.M() != columnHash) {
                        A2.a_2.v(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                    }

                    val setModifier = Z0.j_2.d
                    n0.b_2.A(composerImpl, columnModifier, setModifier)
                    val alignCenter = A0.d_2.j
                    val horizontalArrangement = P.l.a
                    val rowPolicy = P.y0_2.a(horizontalArrangement, alignCenter, composerImpl, 48)
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = A0.a_2.c(composerImpl, base)
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }

                    n0.b_2.A(composerImpl, rowPolicy, setMeasurePolicy)
                    n0.b_2.A(composerImpl, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != rowHash) {
                        A2.a_2.v(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                    }

                    n0.b_2.A(composerImpl, rowModifier, setModifier)

                    // Left icon box
                    val indent = 24f
                    val iconBoxModifier = androidx.compose.foundation.layout.d_2.p(base, indent)
                    val boxPolicy = P.r_2.d(A0.d_2.e, false)
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxModifier = A0.a_2.c(composerImpl, iconBoxModifier)
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }

                    n0.b_2.A(composerImpl, boxPolicy, setMeasurePolicy)
                    n0.b_2.A(composerImpl, boxLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != boxHash) {
                        A2.a_2.v(boxHash, composerImpl, boxHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composerImpl, boxModifier, setModifier)

                    // Check circle
                    val checkBoxModifier = androidx.compose.foundation.layout.d_2.p(base, 16f)
                    val borderWidth = (background.checkCircleTheme?.border?.width ?: 2).toFloat()
                    val borderColor = if (selectionState.value !== Selections.SUBSCRIPTION) {
                        H0.q_2.c
                    } else if (background.checkCircleTheme == null) {
                        H0.q_2.h
                    } else {
                        H0.K_2.c(ThemeUtils.parseColor(-16777216, background.checkCircleTheme?.border?.color))
                    }
                    val circleModifier = T8.b_2.k(
                        checkBoxModifier,
                        borderWidth,
                        borderColor,
                        Y.i_2.a
                    )
                    val checkIcon = F4.f_2.s()
                    val iconTint = if (selectionState.value === Selections.SUBSCRIPTION) {
                        if (background.checkCircleTheme == null) H0.q_2.h
                        else H0.K_2.c(
                            ThemeUtils.parseColor(-16777216, background.checkCircleTheme?.color)
                        )
                    } else {
                        H0.q_2.j
                    }
                    app.compose.components.K0_2.b(checkIcon, circleModifier, iconTint, composerImpl, 48, 0)

                    composerImpl.p(true)

                    // Right content column
                    val contentColumnPolicy = P.y_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                    val contentColumnHash = composerImpl.P
                    val contentColumnLocals = composerImpl.m()
                    val contentColumnModifier = A0.a_2.c(composerImpl, base)
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }

                    n0.b_2.A(composerImpl, contentColumnPolicy, setMeasurePolicy)
                    n0.b_2.A(composerImpl, contentColumnLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != contentColumnHash) {
                        A2.a_2.v(contentColumnHash, composerImpl, contentColumnHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composerImpl, contentColumnModifier, setModifier)

                    // Price adjustment of the selected selling plan, else of the first selling plan
                    val vs = variationState
                    val selectedSellingPlan: SellingPlan? = vs.selectedSellingPlan
                    // The first adjustment of the selected selling plan wins. When no plan is
                    // selected, or the selected plan has no adjustments, the first adjustment of
                    // the first selling plan is used. When that is also missing, every price below
                    // is absent.
                    val adjustment: PriceAdjustment? = selectedSellingPlan?.priceAdjustments?.firstOrNull()
                        ?: vs.sellingPlans.firstOrNull()?.priceAdjustments?.firstOrNull()

                    // Title row
                    val titleRowPolicy = P.y0_2.a(horizontalArrangement, alignCenter, composerImpl, 48)
                    val titleRowHash = composerImpl.P
                    val titleRowLocals = composerImpl.m()
                    val titleRowModifier = A0.a_2.c(composerImpl, base)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    n0.b_2.A(composerImpl, titleRowPolicy, setMeasurePolicy)
                    n0.b_2.A(composerImpl, titleRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != titleRowHash) {
                        A2.a_2.v(titleRowHash, composerImpl, titleRowHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composerImpl, titleRowModifier, setModifier)

                    // rowScope gives the weight modifiers. Weight 1.0 after the title pushes the
                    // discount badge to the row's end.
                    val rowScope = P.C0_2.a
                    ThemedLabel.render(
                        base, null, 0, 1, null, "Subscribe & Save", theme.title,
                        null, null, null, null, 0, null, false, null, null, composerImpl, 199686, 0, 65430
                    )
                    P.e_2.b(composerImpl, rowScope.a(base, 1.0f, true))

                    // Discount badge
                    val subscriptionPrice: BigDecimal? = adjustment?.price?.amount?.let { BigDecimal(it.toString()) }
                    composerImpl.Y(-59873709)
                    // The badge needs both the adjusted price and the compare-at amount. If either
                    // one is null, no badge is drawn.
                    if (subscriptionPrice != null) {
                        val compareAtPrice: Price? = adjustment?.compareAtPrice
                        val comparePrice: BigDecimal? = compareAtPrice?.amount?.let { BigDecimal(it.toString()) }
                        composerImpl.Y(-59870635)
                        if (comparePrice != null) {
                            composerImpl.Y(-1011257246)
                            // The percentage is computed twice, once for the check and once for
                            // the text. A result of "0" hides the badge. Any other result is
                            // rendered as "Save <n>%".
                            if (DiscountUtils.percentOff(subscriptionPrice, comparePrice) != "0") {
                                ThemedLabel.render(
                                    base, null, 0, 0, null,
                                    io.sentry.d_2.i("Save ", DiscountUtils.percentOff(subscriptionPrice, comparePrice), "%"),
                                    theme.discountBadge, null, null, null, null, 0, null, false, null, null,
                                    composerImpl, 6, 0, 65438
                                )
                            }
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                    // This close ends the title row, after the badge groups have been closed. The
                    // subtitle is placed below it, in the content column.
                    composerImpl.p(true)

                    // Subtitle
                    val subtitle = theme.subtitle
                    composerImpl.Y(1440358798)
                    if (subtitle != null) {
                        ThemedLabel.render(
                            base, null, 0, 0, null, subtitle.text ?: "", subtitle,
                            null, null, null, null, 0, null, false, null, null, composerImpl, 6, 0, 65438
                        )
                    }
                    composerImpl.p(false)

                    // Price row
                    val priceRowPolicy = P.y0_2.a(horizontalArrangement, alignCenter, composerImpl, 48)
                    val priceRowHash = composerImpl.P
                    val priceRowLocals = composerImpl.m()
                    val priceRowModifier = A0.a_2.c(composerImpl, base)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    n0.b_2.A(composerImpl, priceRowPolicy, setMeasurePolicy)
                    n0.b_2.A(composerImpl, priceRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != priceRowHash) {
                        A2.a_2.v(priceRowHash, composerImpl, priceRowHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composerImpl, priceRowModifier, setModifier)

                    // Current price
                    val mPrice: BigDecimal? = adjustment?.price?.amount?.let { BigDecimal(it.toString()) }
                    composerImpl.Y(-649782762)
                    val formattedPrice: String?
                    if (mPrice == null) {
                        formattedPrice = null
                    } else {
                        val currencyFormat = composerImpl.k(CurrencyFormatKey.local) as CurrencyFormat
                        formattedPrice = ThemeUtils.formatPrice(mPrice, currencyFormat, adjustment?.price?.currencyCode)
                    }
                    composerImpl.p(false)
                    ThemedLabel.render(
                        base, null, 0, 0, null, formattedPrice ?: "", theme.discountedPrice,
                        null, null, null, null, 0, null, false, null, null, composerImpl, 6, 0, 65438
                    )

                    // Compare-at price (strikethrough if different)
                    composerImpl.Y(-649774706)
                    val compareAmount: Double? = adjustment?.compareAtPrice?.amount
                    val priceAmount: Double? = adjustment?.price?.amount
                    // The Double? values are compared with equals. If the compare-at amount is
                    // null and the price is set, the two differ, so an empty struck-through label
                    // is still rendered.
                    if (compareAmount != priceAmount) {
                        val mOriginal: BigDecimal? = adjustment?.compareAtPrice?.amount?.let { BigDecimal(it.toString()) }
                        composerImpl.Y(-649766679)
                        val formattedOriginal: String?
                        if (mOriginal == null) {
                            formattedOriginal = null
                        } else {
                            val currencyFormat = composerImpl.k(CurrencyFormatKey.local) as CurrencyFormat
                            formattedOriginal = ThemeUtils.formatPrice(
                                mOriginal, currencyFormat, adjustment?.compareAtPrice?.currencyCode
                            )
                        }
                        composerImpl.p(false)
                        val originalText = formattedOriginal ?: ""
                        val compareStyle: LabelTheme? = theme.compareAtPrice
                        val strikethrough = compareStyle?.copy(
                            textStyle = compareStyle.textStyle.copy(decoration = VennTextDecoration.Strikethrough)
                        )
                        ThemedLabel.render(
                            base, null, 0, 0, null, originalText, strikethrough,
                            null, null, null, null, 0, null, false, null, null, composerImpl, 6, 0, 65438
                        )
                    }
                    composerImpl.p(false)
                    // These three closes end the price row, the content column and the outer row.
                    // After them the separator and the options sit directly in the outer column.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)

                    // Separator
                    N2.c_2.e(
                        base.fillMaxWidth(1.0f).padding(
                            background.separatorTheme.padding
                        ),
                        H0.K_2.c(ThemeUtils.parseColor(-16777216, background.separatorTheme.color)),
                        background.separatorTheme.width, 0.0f, composerImpl, 0, 8
                    )

                    // Options row
                    val optionsModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.e(base, 1.0f), indent, 0.0f, 0.0f, 0.0f, 14
                    )
                    val optionsRowPolicy = P.y0_2.a(P.l.g, alignCenter, composerImpl, 6)
                    val optionsHash = composerImpl.P
                    val optionsLocals = composerImpl.m()
                    val optionsModifier2 = A0.a_2.c(composerImpl, optionsModifier)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    n0.b_2.A(composerImpl, optionsRowPolicy, setMeasurePolicy)
                    n0.b_2.A(composerImpl, optionsLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != optionsHash) {
                        A2.a_2.v(optionsHash, composerImpl, optionsHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composerImpl, optionsModifier2, setModifier)

                    // Frequency dropdown
                    composerImpl.Y(-575502917)
                    val subscriptionOptions: SubscriptionOptions? = selector.subscriptionOptions
                    // The frequency dropdown shows only when subscriptionOptions.frequency is
                    // exactly true. A null options object or a null flag hides it.
                    val showFrequency = subscriptionOptions?.frequency == true
                    if (showFrequency) {
                        // The frequency area has weight 7 and the quantity area has weight 3 in
                        // the same row. When both are shown they split the row width 70/30.
                        val frequencyModifier = androidx.compose.foundation.layout.d_2.e(rowScope.a(base, 7.0f, true), 1.0f)
                        val frequencyPolicy = P.y_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                        val frequencyHash = composerImpl.P
                        val frequencyLocals = composerImpl.m()
                        val frequencyModifier2 = A0.a_2.c(composerImpl, frequencyModifier)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        n0.b_2.A(composerImpl, frequencyPolicy, setMeasurePolicy)
                        n0.b_2.A(composerImpl, frequencyLocals, setLocals)
                        if (composerImpl.O || composerImpl.M() != frequencyHash) {
                            A2.a_2.v(frequencyHash, composerImpl, frequencyHash, setCompositeKeyHash)
                        }
                        n0.b_2.A(composerImpl, frequencyModifier2, setModifier)
                        // When background.subscriptionDropdown is set it is passed in. Otherwise
                        // null is passed with different flags, which leaves the dropdown to its
                        // own default look.
                        if (background.subscriptionDropdown != null) {
                            composerImpl.Y(1315942267)
                            AppUtils.frequencyDropdown(
                                productState, vs, theme, background.subscriptionDropdown,
                                onQuantityChanged, composerImpl, 6
                            )
                            composerImpl.p(false)
                        } else {
                            composerImpl.Y(1316402245)
                            AppUtils.frequencyDropdown(
                                productState, vs, theme, null, onQuantityChanged, composerImpl, 24582
                            )
                            composerImpl.p(false)
                        }
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)

                    // Quantity dropdown
                    composerImpl.Y(-575460455)
                    val quantityOptions: SubscriptionOptions? = selector.subscriptionOptions
                    if (quantityOptions?.quantity == true) {
                        val quantityModifier = androidx.compose.foundation.layout.d_2.e(rowScope.a(base, 3.0f, true), 1.0f)
                        val quantityPolicy = P.y_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                        val quantityHash = composerImpl.P
                        val quantityLocals = composerImpl.m()
                        val quantityModifier2 = A0.a_2.c(composerImpl, quantityModifier)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        n0.b_2.A(composerImpl, quantityPolicy, setMeasurePolicy)
                        n0.b_2.A(composerImpl, quantityLocals, setLocals)
                        if (composerImpl.O || composerImpl.M() != quantityHash) {
                            A2.a_2.v(quantityHash, composerImpl, quantityHash, setCompositeKeyHash)
                        }
                        n0.b_2.A(composerImpl, quantityModifier2, setModifier)
                        val quantityDropdownStyle = theme.subscriptionsQuantityDropdown
                        @Suppress("UNCHECKED_CAST")
                        val onSubscriptionQuantityChanged = quantityCallback as Function1<Any?, Any?>
                        // The theme's subscription quantity style comes first, then the
                        // background's style. If neither is set, no dropdown is drawn, but the
                        // group is still opened and closed so the group structure stays the same.
                        if (quantityDropdownStyle != null && productState != null) {
                            composerImpl.Y(755570179)
                            AppUtils.quantityDropdown(
                                productState, vs, theme, quantityState, null,
                                onSubscriptionQuantityChanged, composerImpl, 196614
                            )
                            composerImpl.p(false)
                        } else if (background.subscriptionsQuantityDropdown != null && productState != null) {
                            composerImpl.Y(756196472)
                            AppUtils.quantityDropdown(
                                productState, vs, theme, quantityState, background.subscriptionsQuantityDropdown,
                                onSubscriptionQuantityChanged, composerImpl, 6
                            )
                            composerImpl.p(false)
                        } else {
                            composerImpl.Y(756760579)
                            composerImpl.p(false)
                        }
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)

                    // Disclaimer
                    val disclaimerStyle = theme.disclaimerSubscribe
                    composerImpl.Y(1287262497)
                    if (disclaimerStyle != null) {
                        val discModifier = androidx.compose.foundation.layout.a_2.p(base, indent, 0.0f, 0.0f, 0.0f, 14)
                        val discBoxMeasure = P.r_2.d(A0.d_2.a, false)
                        val discLocals = composerImpl.P
                        val discCompLocals = composerImpl.m()
                        val discModifier2 = A0.a_2.c(composerImpl, discModifier)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        n0.b_2.A(composerImpl, discBoxMeasure, setMeasurePolicy)
                        n0.b_2.A(composerImpl, discCompLocals, setLocals)
                        if (composerImpl.O || composerImpl.M() != discLocals) {
                            A2.a_2.v(discLocals, composerImpl, discLocals, setCompositeKeyHash)
                        }
                        n0.b_2.A(composerImpl, discModifier2, setModifier)

                        val discTitleMod = androidx.compose.foundation.layout.d_2.e(base, 1.0f)
                        val discTextContent = selector.disclaimerText ?: ""
                        ThemedLabel.render(
                            discTitleMod, null, 0, 0, null, discTextContent, disclaimerStyle,
                            null, null, null, null, 0, null, false, null, null, composerImpl, 6, 0, 65438
                        )
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                } else {
                    (composer as n0.o_2).S()
                }
            }
        }
    }
}
