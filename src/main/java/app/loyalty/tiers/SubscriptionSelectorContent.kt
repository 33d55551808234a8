/*
 * Renders one card of a purchase selector as a Compose content lambda: a one-time purchase card or
 * a subscription card, depending on which constructor built the object. Each card draws a check
 * circle whose border and tint follow whether the shared selection holds the matching Selections
 * value. It then draws a title, the current price and a struck-through compare price, a separator,
 * and dropdowns gated by the selector's option flags. Both constructors fill the same fields, but
 * quantityCallback holds a PriceFormatter for the one-time card and a function for the
 * subscription card, and invoke casts it back according to mode. Every conditional part sits
 * inside its own balanced startReplaceGroup/endReplaceGroup pair.
 */
package app.loyalty.tiers

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.CircleShape

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.call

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

import app.coroutine.state.StringResources
import app.pricing.PriceFormatter
import app.ui.label.ThemedLabel
import locals.LocalVennConfig
import locals.LocalInfoConfig
import spacing.padding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import app.support2.ColorUtils2
import app.util.AppUtils
import app.ui3.BasketCheckoutBar
import androidx.compose.foundation.border
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

import java.math.BigDecimal

/**
 * Content of one option of the subscription selector: the one-time purchase
 * option (mode 0) or the subscription option (mode 1).
 */
class SubscriptionSelectorContent : Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors: 0 for the one-time constructor and 1 for the subscription
     * constructor; invoke treats 0 as one-time and any other value as subscription.
     */
    val mode: Int
    val background: SubscriptionBackground
    val theme: SubscriptionSelectorTheme
    /**
     * Only read here; its value is compared by identity with Selections.ONETIME or
     * Selections.SUBSCRIPTION to decide whether this card is drawn as selected.
     */
    val selection: MutableState<Any?>
    val variationState: ProductVariationState
    val selector: VSubscriptionSelector
    val productState: ProductState
    /**
     * Passed to the one-time quantity dropdown and to both subscription frequency dropdowns; the
     * subscription quantity dropdown gets quantityCallback instead.
     */
    val onQuantityChanged: Function1<Any?, Any?>
    /**
     * Shared by every quantity dropdown this class draws, so both cards show and edit the same
     * quantity value.
     */
    val quantityState: MutableIntState

    // Price formatter for the one-time purchase option, quantity callback for the subscription option.
    val quantityCallback: Any

    /**
     * Subscription constructor: sets mode 1 and stores the callback in quantityCallback, where the
     * subscription branch of invoke casts it back to Function1.
     */
    constructor(
        background: SubscriptionBackground,
        theme: SubscriptionSelectorTheme,
        selection: MutableState<Any?>,
        variationState: ProductVariationState,
        selector: VSubscriptionSelector,
        productState: ProductState,
        onQuantityChanged: Function1<Any?, Any?>,
        quantityState: MutableIntState,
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
     * One-time constructor: sets mode 0 and stores the formatter in quantityCallback for the
     * one-time branch to cast back to PriceFormatter. Its parameter order differs from the other
     * constructor, so callers must match positions to this list.
     */
    constructor(
        background: SubscriptionBackground,
        selection: MutableState<Any?>,
        theme: SubscriptionSelectorTheme,
        variationState: ProductVariationState,
        priceFormatter: PriceFormatter,
        productState: ProductState,
        selector: VSubscriptionSelector,
        quantityState: MutableIntState,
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
     * Draws the card for the stored mode. Both branches apply the same skip test on p1 and
     * composer.skipping and build the same outer column, row and check-circle layout before their
     * contents differ.
     */
    override fun invoke(composer: Composer, p1: Int) {
        // The selection's value is read during composition, so a change to it recomposes this
        // content and updates the check circle.
        val selectionState: State<Any?> = selection
        when (mode) {
            0 -> {
                // When the low two bits of p1 equal 2 and composer.skipping returns true, the whole
                // body is skipped and only composer.skipToGroupEnd() runs. Any other value of those bits always
                // composes the body.
                if ((p1 and 3) != 2 || !composer.skipping) {
                    val base = Modifier
                    // The background theme's padding wraps the whole card, so every row, the
                    // divider and the dropdowns sit inside it.
                    val modifier: Modifier = base.padding(background.padding)
                    val verticalArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start
                    composer.call { Column(modifier, verticalArrangement, startAlignment) {
                    val composerImpl = composer as Composer

                    val alignCenter = Alignment.Top
                    val horizontalArrangement = Arrangement.Start
                    // This 24 is the icon box size and also the start padding of the options box
                    // and the disclaimer, so those line up with the title column: a 24dp icon box
                    // followed by content padded 24dp from the start.
                    val indent = 24f
                    composer.call { Row(base, horizontalArrangement, alignCenter) {




                    // Left icon box
                    val iconBoxModifier = base.size((indent).dp)
                    composer.call { Box(iconBoxModifier, Alignment.Center, false) {



                    // Check circle
                    val checkBoxModifier = base.size((16f).dp)
                    // Falls back to 2 when checkCircleTheme or its border is null, giving a 2.dp
                    // ring.
                    val borderWidth = (background.checkCircleTheme?.border?.width ?: 2).toFloat()
                    // An unselected option always uses the fixed color Color.DarkGray. A selected option
                    // uses the theme border color, parsed with a default of -16777216 when the
                    // theme color is missing.
                    val borderColor = if (selectionState.value !== Selections.ONETIME) {
                        Color.DarkGray
                    } else if (background.checkCircleTheme == null) {
                        // A selected card with no checkCircleTheme at all gets a fixed green; the
                        // parse default only applies when the theme exists but its border color is
                        // missing.
                        Color.Green
                    } else {
                        Color(ColorUtils2.parseColorOrDefault(-16777216, background.checkCircleTheme?.border?.color))
                    }
                    val circleModifier = checkBoxModifier.border(
                        borderWidth.dp,
                        borderColor,
                        CircleShape
                    )
                    val checkIcon = Icons.Filled.Check
                    // The check icon is always drawn. An unselected card tints it Transparent, so
                    // only the ring shows and the box keeps the same size in both states.
                    val iconTint = if (selectionState.value === Selections.ONETIME) {
                        if (background.checkCircleTheme == null) Color.Green
                        else Color(
                            ColorUtils2.parseColorOrDefault(-16777216, background.checkCircleTheme?.color)
                        )
                    } else {
                        Color.Transparent
                    }
                    // The icon carries the ring modifier, so the ring and the check share one 16dp
                    // box, centered in the 24dp icon box.
                    composer.call { Icon(checkIcon, null, circleModifier, iconTint) }

                    } }

                    // Right content column
                    composer.call { Column(base, verticalArrangement, startAlignment) {



                    // Title row
                    composer.call { Row(base, horizontalArrangement, alignCenter) {

                    val titleModifierChain = base.fillMaxWidth(1.0f)
                    // The title text is a fixed literal and does not come from the theme.
                    composer.call { ThemedLabel(modifier = titleModifierChain, text = "One time purchase", theme = theme.title) }

                    // Weight spacer
                    val weight = 1.0f
                    // The weighted spacer needs the Row's scope, which is why it sits inside the
                    // title Row's content lambda.
                    composer.call { Spacer(Modifier.weight(weight, true)) }

                    } }

                    // Price row
                    val priceRowArrangement = Arrangement.Center
                    composer.call { Row(base, priceRowArrangement, alignCenter) {


                    // Current price
                    composerImpl.startReplaceGroup(-976113354)
                    val vs = variationState
                    // Converting through toString keeps the digits as the Double prints them, so
                    // 19.99 becomes BigDecimal 19.99 rather than the binary expansion that the
                    // Double constructor would give.
                    val mPrice = BigDecimal(vs.price.toString())
                    val infoConfig = composerImpl.consume(LocalInfoConfig)
                    // This cast only holds because mode 0 comes from the constructor that stored a
                    // PriceFormatter in this field.
                    val priceFormatter = quantityCallback as PriceFormatter
                    val formattedPrice = priceFormatter.format2(infoConfig, mPrice, null)
                    // The style follows productState.currentPrice.isDiscounted. Whether the
                    // original price appears below is decided separately, from the variation's own
                    // prices.
                    val priceTextStyle = if (productState.currentPrice.isDiscounted) theme.discountedPrice else theme.regularPrice
                    composer.call { ThemedLabel(text = formattedPrice, theme = priceTextStyle) }
                    composerImpl.endReplaceGroup()

                    // Original price (strikethrough if discounted)
                    composerImpl.startReplaceGroup(-976096404)
                    // The original price shows whenever it differs from the price, in either
                    // direction. With price 15.0 and originalPrice 20.0 the difference is 5.0, so
                    // 20.0 is shown struck through; equal values give 0.0 and no label.
                    val priceDiff = vs.originalPrice - vs.price
                    if (priceDiff != 0.0) {
                        val mOriginal = BigDecimal(vs.originalPrice.toString())
                        val formattedOriginal = priceFormatter.format2(
                            composerImpl.consume(LocalInfoConfig), mOriginal, null
                        )
                        val compareStyle: LabelTheme? = theme.compareAtPrice
                        // This is null when the theme has no compareAtPrice, and ThemedLabel then
                        // receives a null theme.
                        val strikethrough = compareStyle?.copy(
                            textStyle = compareStyle.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough)
                        )
                        // compareStyle?.let { strikethrough } yields the same value as
                        // strikethrough, null or the struck-through copy.
                        composer.call { ThemedLabel(text = formattedOriginal, theme = compareStyle?.let { strikethrough }) }
                    }
                    composerImpl.endReplaceGroup()

                    } }
                    } }
                    } }

                    // Quantity options box
                    val optionsModifier = base.padding(start = (indent).dp)
                    val topStart = Alignment.TopStart
                    composer.call { Box(optionsModifier, topStart, false) {


                    composerImpl.startReplaceGroup(-1873114624)
                    val oneTimeOpts: OneTimePruchaseOptions? = selector.oneTimePruchaseOptions
                    // Hidden only when oneTimePruchaseOptions exists and its quantity is exactly
                    // false. A null options object or a null quantity both show the divider, the
                    // dropdown and the disclaimer.
                    val showDropdown = oneTimeOpts == null || oneTimeOpts.quantity != false
                    if (showDropdown) {
                        val sepDividerMod = base.fillMaxWidth(1.0f).padding(
                            background.separatorTheme.padding
                        )
                        // The divider's color is parsed from the separator theme with the same
                        // default used for the check circle. Its thickness comes from
                        // separatorTheme.width, and the last argument is 0dp.
                        composer.call { BasketCheckoutBar.HorizontalDivider(
                            sepDividerMod,
                            Color(ColorUtils2.parseColorOrDefault(-16777216, background.separatorTheme.color)),
                            background.separatorTheme.width.dp, 0.0f.dp
                        ) }

                        // Quantity dropdown
                        val dropdownDrawable = theme.quantityDropdown
                        composerImpl.startReplaceGroup(-1873100077)
                        var dropdownRendered = false
                        // Exactly one of the two dropdown calls runs. When theme.quantityDropdown
                        // is set, the dropdown gets a null style; otherwise the next group passes
                        // background.quantityDropdown. Each call has its own group.
                        if (dropdownDrawable != null) {
                            composer.call { SubscriptionQuantityDropdown(productState, variationState, theme, quantityState, null, onQuantityChanged) }
                            dropdownRendered = true
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-1873100360)
                        // dropdownRendered carries the outcome of the first group, so this
                        // fallback runs only when the first call did not.
                        if (!dropdownRendered) {
                            composer.call { SubscriptionQuantityDropdown(productState, variationState, theme, quantityState, background.quantityDropdown, onQuantityChanged) }
                        }
                        composerImpl.endReplaceGroup()

                        // Disclaimer
                        val disclaimerStyle = theme.disclaimerOneTime
                        // This lies inside the showDropdown block, so the one-time disclaimer
                        // disappears whenever the quantity option is turned off. Its text comes
                        // from the style itself, or is empty.
                        if (disclaimerStyle != null) {
                            val discModifier = base.padding(start = (indent).dp)
                            composer.call { Box(discModifier, topStart, false) {


                            val discTitleMod = base.fillMaxWidth(1.0f)
                            val discTextContent = disclaimerStyle.text ?: ""
                            composer.call { ThemedLabel(modifier = discTitleMod, text = discTextContent, theme = disclaimerStyle) }
                            } }
                        }
                    }

                    composerImpl.endReplaceGroup()
                    } }
                    } }
                } else {
                    // Keeps the previously composed card when the skip test passes.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same skip rule as the one-time branch; when it passes, only skipToGroupEnd runs
                // below.
                if ((p1 and 3) != 2 || !composer.skipping) {
                    val base = Modifier
                    val modifier: Modifier = base.padding(background.padding)
                    val verticalArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start
                    composer.call { Column(modifier, verticalArrangement, startAlignment) {
                    val composerImpl = composer as Composer
                    // Captured once so that the selling-plan lookups and both dropdowns all read
                    // the same variation object.
                    val vs = variationState



                    val alignCenter = Alignment.Top
                    val horizontalArrangement = Arrangement.Start
                    val indent = 24f
                    composerImpl.call { Row(base, horizontalArrangement, alignCenter) {




                    // Left icon box
                    val iconBoxModifier = base.size((indent).dp)
                    composerImpl.call { Box(iconBoxModifier, Alignment.Center, false) {



                    // Check circle
                    val checkBoxModifier = base.size((16f).dp)
                    val borderWidth = (background.checkCircleTheme?.border?.width ?: 2).toFloat()
                    // Same color rules as the one-time card, keyed on Selections.SUBSCRIPTION
                    // instead.
                    val borderColor = if (selectionState.value !== Selections.SUBSCRIPTION) {
                        Color.DarkGray
                    } else if (background.checkCircleTheme == null) {
                        Color.Green
                    } else {
                        Color(ColorUtils2.parseColorOrDefault(-16777216, background.checkCircleTheme?.border?.color))
                    }
                    val circleModifier = checkBoxModifier.border(
                        borderWidth.dp,
                        borderColor,
                        CircleShape
                    )
                    val checkIcon = Icons.Filled.Check
                    val iconTint = if (selectionState.value === Selections.SUBSCRIPTION) {
                        if (background.checkCircleTheme == null) Color.Green
                        else Color(
                            ColorUtils2.parseColorOrDefault(-16777216, background.checkCircleTheme?.color)
                        )
                    } else {
                        Color.Transparent
                    }
                    composerImpl.call { Icon(checkIcon, null, circleModifier, iconTint) }

                    } }

                    // Right content column
                    composerImpl.call { Column(base, verticalArrangement, startAlignment) {



                    // Price adjustment of the selected selling plan, else of the first selling plan
                    val selectedSellingPlan: SellingPlan? = vs.selectedSellingPlan
                    // Uses the selected plan's first adjustment. If no plan is selected, or its
                    // adjustment list is null or empty, it uses the first plan's first adjustment.
                    // With no adjustment, the badge is hidden and the price labels are empty.
                    val adjustment: PriceAdjustment? = selectedSellingPlan?.priceAdjustments?.firstOrNull()
                        ?: vs.sellingPlans.firstOrNull()?.priceAdjustments?.firstOrNull()

                    // Title row
                    composerImpl.call { Row(base, horizontalArrangement, alignCenter) {

                    // Captured so the nested Spacer call can apply weight in the title Row's
                    // scope.
                    val rowScope = this
                    composerImpl.call { ThemedLabel(modifier = base, minLines = 1, text = "Subscribe & Save", theme = theme.title) }
                    composerImpl.call { Spacer(with(rowScope) { base.weight(1.0f, true) }) }

                    // Discount badge
                    val subscriptionPrice: BigDecimal? = adjustment?.price?.amount?.let { BigDecimal(it.toString()) }
                    // The badge needs both a price amount and a compare amount, and it is hidden
                    // when formatDiscountPercentage returns "0". Otherwise it reads "Save " plus
                    // that result plus "%".
                    composerImpl.startReplaceGroup(-59873709)
                    if (subscriptionPrice != null) {
                        val compareAtPrice: Price? = adjustment?.compareAtPrice
                        val comparePrice: BigDecimal? = compareAtPrice?.amount?.let { BigDecimal(it.toString()) }
                        composerImpl.startReplaceGroup(-59870635)
                        if (comparePrice != null) {
                            composerImpl.startReplaceGroup(-1011257246)
                            if (StringResources.formatDiscountPercentage(subscriptionPrice, comparePrice) != "0") {
                                composerImpl.call { ThemedLabel(modifier = base, text = "Save ${StringResources.formatDiscountPercentage(subscriptionPrice, comparePrice)}%", theme = theme.discountBadge) }
                            }
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    } }

                    // Subtitle
                    val subtitle = theme.subtitle
                    composerImpl.startReplaceGroup(1440358798)
                    if (subtitle != null) {
                        // Shown only when theme.subtitle exists, using its own text, or an empty
                        // string when that text is null.
                        composerImpl.call { ThemedLabel(modifier = base, text = subtitle.text ?: "", theme = subtitle) }
                    }
                    composerImpl.endReplaceGroup()

                    // Price row
                    composerImpl.call { Row(base, horizontalArrangement, alignCenter) {

                    // Current price
                    val mPrice: BigDecimal? = adjustment?.price?.amount?.let { BigDecimal(it.toString()) }
                    // The subscription price uses ColorUtils2.formatPrice with LocalVennConfig and
                    // the adjustment's currency code, while the one-time card uses PriceFormatter
                    // with LocalInfoConfig. The config is consumed only when a price exists.
                    composerImpl.startReplaceGroup(-649782762)
                    val formattedPrice: String?
                    if (mPrice == null) {
                        formattedPrice = null
                    } else {
                        val currencyFormat = composerImpl.consume(LocalVennConfig)
                        formattedPrice = ColorUtils2.formatPrice(mPrice, currencyFormat, adjustment?.price?.currencyCode)
                    }
                    composerImpl.endReplaceGroup()
                    // Always drawn with the discountedPrice style; the text is empty when there is
                    // no adjustment price.
                    composerImpl.call { ThemedLabel(modifier = base, text = formattedPrice ?: "", theme = theme.discountedPrice) }

                    // Compare-at price (strikethrough if different)
                    composerImpl.startReplaceGroup(-649774706)
                    val compareAmount: Double? = adjustment?.compareAtPrice?.amount
                    val priceAmount: Double? = adjustment?.price?.amount
                    // Nullable Doubles are compared by value. A compare price of 30.0 against 24.0
                    // is shown, and both null is hidden. A null compare price against 24.0 still
                    // shows a label, with empty text.
                    if (compareAmount != priceAmount) {
                        val mOriginal: BigDecimal? = adjustment?.compareAtPrice?.amount?.let { BigDecimal(it.toString()) }
                        composerImpl.startReplaceGroup(-649766679)
                        val formattedOriginal: String?
                        if (mOriginal == null) {
                            formattedOriginal = null
                        } else {
                            val currencyFormat = composerImpl.consume(LocalVennConfig)
                            formattedOriginal = ColorUtils2.formatPrice(
                                mOriginal, currencyFormat, adjustment?.compareAtPrice?.currencyCode
                            )
                        }
                        composerImpl.endReplaceGroup()
                        val originalText = formattedOriginal ?: ""
                        val compareStyle: LabelTheme? = theme.compareAtPrice
                        val strikethrough = compareStyle?.copy(
                            textStyle = compareStyle.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough)
                        )
                        // strikethrough is null when theme.compareAtPrice is null, so the label
                        // then gets no theme.
                        composerImpl.call { ThemedLabel(modifier = base, text = originalText, theme = strikethrough) }
                    }
                    composerImpl.endReplaceGroup()
                    } }
                    } }
                    } }

                    // Separator
                    composerImpl.call { BasketCheckoutBar.HorizontalDivider(
                        base.fillMaxWidth(1.0f).padding(
                            background.separatorTheme.padding
                        ),
                        Color(ColorUtils2.parseColorOrDefault(-16777216, background.separatorTheme.color)),
                        background.separatorTheme.width.dp, 0.0f.dp
                    ) }

                    // Options row
                    val optionsModifier = base.fillMaxWidth(1.0f).padding(start = (indent).dp)
                    // When both dropdowns show, weights 7 and 3 split the width left after the
                    // 24dp start padding. In a 324dp row, the remaining 300dp gives 210dp for
                    // frequency and 90dp for quantity.
                    composerImpl.call { Row(optionsModifier, Arrangement.SpaceBetween, alignCenter) {

                    // Frequency dropdown
                    composerImpl.startReplaceGroup(-575502917)
                    val subscriptionOptions: SubscriptionOptions? = selector.subscriptionOptions
                    // Unlike the one-time quantity check, a null subscriptionOptions or a null
                    // frequency hides this dropdown; it shows only for an explicit true.
                    val showFrequency = subscriptionOptions?.frequency == true
                    if (showFrequency) {
                        val frequencyModifier = base.weight(7.0f, true).fillMaxWidth(1.0f)
                        composerImpl.call { Column(frequencyModifier, verticalArrangement, startAlignment) {
                        // Passes background.subscriptionDropdown when it is present, otherwise
                        // null, in separate groups so the two call shapes never share composition
                        // slots.
                        if (background.subscriptionDropdown != null) {
                            composerImpl.startReplaceGroup(1315942267)
                            composerImpl.call { SubscriptionFrequencyDropdown(productState, vs, theme, background.subscriptionDropdown, onQuantityChanged) }
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1316402245)
                            composerImpl.call { SubscriptionFrequencyDropdown(productState, vs, theme, null, onQuantityChanged) }
                            composerImpl.endReplaceGroup()
                        }
                        } }
                    }
                    composerImpl.endReplaceGroup()

                    // Quantity dropdown
                    composerImpl.startReplaceGroup(-575460455)
                    val quantityOptions: SubscriptionOptions? = selector.subscriptionOptions
                    if (quantityOptions?.quantity == true) {
                        val quantityModifier = base.weight(3.0f, true).fillMaxWidth(1.0f)
                        composerImpl.call { Column(quantityModifier, verticalArrangement, startAlignment) {
                        val quantityDropdownStyle = theme.subscriptionsQuantityDropdown
                        @Suppress("UNCHECKED_CAST")
                        val onSubscriptionQuantityChanged = quantityCallback as Function1<Any?, Any?>
                        // theme.subscriptionsQuantityDropdown wins over
                        // background.subscriptionsQuantityDropdown. When neither is set, an empty
                        // group is emitted and the column stays blank while still taking its
                        // weight of 3.
                        if (quantityDropdownStyle != null && productState != null) {
                            composerImpl.startReplaceGroup(755570179)
                            composerImpl.call { SubscriptionQuantityDropdown(productState, vs, theme, quantityState, quantityDropdownStyle, onSubscriptionQuantityChanged) }
                            composerImpl.endReplaceGroup()
                        } else if (background.subscriptionsQuantityDropdown != null && productState != null) {
                            composerImpl.startReplaceGroup(756196472)
                            composerImpl.call { SubscriptionQuantityDropdown(productState, vs, theme, quantityState, background.subscriptionsQuantityDropdown, onSubscriptionQuantityChanged) }
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(756760579)
                            composerImpl.endReplaceGroup()
                        }
                        } }
                    }
                    composerImpl.endReplaceGroup()
                    } }

                    // Disclaimer
                    val disclaimerStyle = theme.disclaimerSubscribe
                    // Drawn whenever theme.disclaimerSubscribe exists, whatever the option flags
                    // say. The text comes from selector.disclaimerText rather than the style's own
                    // text, as the one-time card uses.
                    composerImpl.startReplaceGroup(1287262497)
                    if (disclaimerStyle != null) {
                        val discModifier = base.padding(start = (indent).dp)
                        composerImpl.call { Box(discModifier, Alignment.TopStart, false) {

                        val discTitleMod = base.fillMaxWidth(1.0f)
                        val discTextContent = selector.disclaimerText ?: ""
                        composerImpl.call { ThemedLabel(modifier = discTitleMod, text = discTextContent, theme = disclaimerStyle) }
                        } }
                    }
                    composerImpl.endReplaceGroup()
                    } }
                } else {
                    // Keeps the previously composed subscription card when the skip test passes.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
