/*
 * Builds the basket footer bar in Compose, drawing each block only when its part of the nullable
 * BasketInfoBarTheme is present. Totals, item counts, the checkbox state and payment state come
 * from basketState, and config values come from LocalInfoConfig. User actions go back to the
 * caller through callbacks, so this code keeps no state of its own. The loyalty points and free
 * shipping blocks are private helpers fed from the same theme and basket data. The action buttons
 * read their own footer style from VennStyles rather than from the theme passed in.
 */
package app.basket.footer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.TierPointMultipliers
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.basket.BasketInfoBarTheme
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.basket.ProgressIndicatorTheme
import com.dorravex.model.theme.basket.TotalStyle
import java.math.BigDecimal
import checkout.BasketActions
import checkout.PaymentState
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import app.image2.ThemedImage
import app.pricing.PriceFormatter
import app.theme.defaults.DefaultThemes
import app.ui.strings.StringResources.formatArgs
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import loading.LoadingIndicator
import androidx.compose.foundation.layout.Box
import app.support2.ColorUtils2
import util.applyBackground
import androidx.compose.foundation.clickable
import util.applyBorder
import modifiers.conditional
import spacing.padding
import app.compose.components.Separator
import app.ui.label.ThemedLabel
import config.ButtonLinker

@Composable
fun BasketInfoBar(
    modifier: Modifier,
    currencyUtils: PriceFormatter,
    basketState: BasketActions,
    theme: BasketInfoBarTheme?,
    customer: Customer?,
    onTabbyPayClicked: () -> Unit,
    onCheckoutClicked: () -> Unit,
    onGooglePayClicked: () -> Unit,
    buttonLinker: ButtonLinker,
    basketThemePosition: BasketBarPosition,
    response: LoyaltySummaryResponse? = null,
    updateBasketCheckboxState: () -> Unit,
    calculateEarnedPoints: (TierPointMultipliers) -> Unit
) {

    // The outer column stacks the blocks below in the order written, so reordering the calls
    // reorders the footer on screen.
    Column(
        modifier = modifier.fillMaxWidth().applyBackground(theme?.backgroundColor, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        theme?.separator?.let {
            Separator(theme = it)
        }

        // The whole theme is passed, not just checkoutPointsTheme, because CheckoutPoints also
        // needs the shared padding.
        theme?.checkoutPointsTheme?.let {
            CheckoutPoints(
                theme = theme,
                buttonLinker = buttonLinker,
                response = response,
                customer = customer,
                calculateEarnedPoints = calculateEarnedPoints,
                totalPurchases = basketState.totalEarnedPoints
            )
        }

        theme?.freeShippingProgressTheme?.let {
            FreeShippingProgress(
                theme = theme,
                currencyUtils = currencyUtils,
                basketTotal = basketState.basketTotal
            )
        }

        // The padded row is laid out whenever an image theme exists, but the image itself is drawn
        // only when that theme has a url.
        theme?.image?.let {
            Row(
                modifier = Modifier.fillMaxWidth().padding(theme.padding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                theme.image?.url?.let { url ->
                    ThemedImage(url = url, imageTheme = theme.image)
                }
            }
        }

        // A subtitleTotal theme takes priority, and when it is set none of the totalStyle layouts
        // are drawn.
        if (theme?.subtitleTotal != null) {
            Row(modifier = Modifier.fillMaxWidth().padding(theme.padding)) {
                ThemedLabel(
                    text = theme.subtitleTotal?.label?.text ?: "",
                    theme = theme.subtitleTotal?.label
                )
                // The weighted spacer pushes the total and subtitle column to the end edge, and
                // the label stays at the start.
                Spacer(modifier = Modifier.weight(1f))
                Column(horizontalAlignment = Alignment.End) {
                    ThemedLabel(
                        text = currencyUtils.format2(
                            LocalInfoConfig.current,
                            basketState.basketTotal,
                            null
                        ),
                        theme = theme.subtitleTotal?.total
                    )
                    ThemedLabel(
                        text = theme.subtitleTotal?.subtitle?.text ?: "",
                        theme = theme.subtitleTotal?.subtitle
                    )
                }
            }
            theme.subtitleTotal?.divider?.let {
                Separator(theme = it)
            }
        } else {
            // A null theme or an unmatched style falls to the else branch, which draws the
            // label-and-amount row.
            when (theme?.totalStyle) {
                TotalStyle.Minimal -> {
                    // Only quantities in the Known state are counted, and any other state adds 0,
                    // so quantities of 2 and 1 plus one unknown give 3.
                    val itemCount = basketState.basketItems.sumOf {
                        (it.basketQuantity as? ProductQuantityState.Known)?.quantity ?: 0
                    }
                    // The extra 8dp top padding is added only when the totalCost theme gives no
                    // top padding or a top padding of 0, so a theme value of 4 keeps 4 and gets
                    // nothing more.
                    val noTopPadding =
                        theme.totalCost?.padding?.top == null || theme.totalCost?.padding?.top == 0
                    // The string resource is chosen by itemCount being exactly 1, and it is
                    // formatted with the count and the formatted basket total.
                    ThemedLabel(
                        modifier = Modifier.padding(theme.padding).fillMaxWidth()
                            .conditional(noTopPadding, { padding(top = 8.dp) }, { this }),
                        text = stringResource(
                            if (itemCount == 1) 2131953140 else 2131953139,
                            itemCount,
                            currencyUtils.format2(
                                LocalInfoConfig.current,
                                basketState.basketTotal, null
                            )
                        ),
                        theme = theme.totalCost
                    )
                }
                // Subtotal uses the same top padding rule as Minimal and puts a resource label
                // with ": " before the formatted total.
                TotalStyle.Subtotal -> {
                    val noTopPadding =
                        theme.totalCost?.padding?.top == null || theme.totalCost?.padding?.top == 0
                    Row(
                        modifier = Modifier.padding(theme.padding).fillMaxWidth()
                            .conditional(noTopPadding, { padding(top = 8.dp) }, { this })
                    ) {
                        ThemedLabel(
                            modifier = Modifier,
                            text = stringResource(2131953477) + ": ",
                            theme = theme.totalCost
                        )
                        ThemedLabel(
                            modifier = Modifier,
                            text = currencyUtils.format2(
                                LocalInfoConfig.current,
                                basketState.basketTotal, null
                            ),
                            theme = theme.totalCost
                        )
                    }
                }
                else -> {
                    Row(
                        modifier = Modifier.padding(theme?.padding).fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        ThemedLabel(
                            modifier = Modifier,
                            text = stringResource(2131953787),
                            theme = theme?.totalCost
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        ThemedLabel(
                            modifier = Modifier,
                            text = currencyUtils.format2(
                                LocalInfoConfig.current,
                                basketState.basketTotal, null
                            ),
                            theme = theme?.totalCost
                        )
                    }
                }
            }
        }

        // The checkbox and message blocks below need a non-null theme.
        theme?.let {
            // The checkbox row is drawn only at the FOOTER position and only when a checkbox theme
            // exists.
            if (theme.checkboxTheme != null && basketThemePosition == BasketBarPosition.FOOTER) {
                val selected = theme.checkboxTheme?.selected
                val unselected = theme.checkboxTheme?.unselected
                // Tapping anywhere on the row calls updateBasketCheckboxState. The icon follows
                // basketState.checkboxState, so the caller must update that state for the icon to
                // change.
                Row(
                    modifier = Modifier.padding(theme.padding)
                        .clickable { updateBasketCheckboxState() }
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val icon = if (basketState.checkboxState) {
                        selected?.url
                    } else {
                        unselected?.url
                    }
                    // If the chosen selected or unselected image has no url, an empty string is
                    // passed as the url.
                    ThemedImage(Modifier.size(80.dp), icon ?: "")
                    ThemedLabel(
                        modifier = Modifier.fillMaxWidth(),
                        text = theme.checkboxTheme?.message?.text ?: "",
                        theme = theme.checkboxTheme?.message
                    )
                }
            }

            // A non-empty theme message takes precedence. Only without one, and only when
            // basketState.messages is non-empty, is the config basketMessage shown with the
            // default theme, and only at the FOOTER position.
            if (!theme.basketMessage?.text.isNullOrEmpty()) {
                ThemedLabel(
                    modifier = Modifier.padding(theme.padding).fillMaxWidth(),
                    text = theme.basketMessage?.text ?: "",
                    theme = theme.basketMessage
                )
            } else if (basketState.messages.isNotEmpty()) {
                if (basketThemePosition == BasketBarPosition.FOOTER) {
                    ThemedLabel(
                        modifier = Modifier.padding(theme.padding).fillMaxWidth(),
                        text = LocalInfoConfig.current.basketMessage ?: "",
                        theme = DefaultThemes.defaultBasketMessageTheme
                    )
                }
            }

        }

        // The buttons show only while payment is IDLE. During PROCESSING the loader shows instead,
        // and only if theme.buttons is set. In any other payment state neither is shown.
        AnimatedVisibility(visible = basketState.paymentState == PaymentState.IDLE) {
            BasketActionButtons(
                onTabbyPayClicked = onTabbyPayClicked,
                onGooglePayClicked = onGooglePayClicked
            )
        }
        AnimatedVisibility(visible = basketState.paymentState == PaymentState.PROCESSING && theme?.buttons != null) {
            LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
        }
    }
}

/**
 * Draws the loyalty points block. It picks the logged-in or logged-out label by whether customer
 * is null, finds the point multiplier for the customer's tier, and reports it through
 * calculateEarnedPoints. It shows the earned points only when totalPurchases is known, and it adds
 * a login button for logged-out users.
 */
@Composable
private fun CheckoutPoints(
    theme: BasketInfoBarTheme,
    buttonLinker: ButtonLinker,
    response: LoyaltySummaryResponse?,
    customer: Customer?,
    calculateEarnedPoints: (TierPointMultipliers) -> Unit,
    totalPurchases: Int?
) {
    theme.checkoutPointsTheme?.let { checkoutPointsTheme ->

        val label = if (customer == null) {
            checkoutPointsTheme.loggedOutLabel
        } else {
            checkoutPointsTheme.loggedInLabel
        }

        Column(
            modifier = Modifier
                .padding(theme.padding)
                .applyBorder(null, checkoutPointsTheme.border),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            checkoutPointsTheme.image?.url?.let {
                ThemedImage(
                    modifier = Modifier.size(40.dp),
                    url = it,
                )
            }

            // For a logged-in customer with a tier summary, the tier index is offset by the
            // configured startingTierIndex (0 if none), so tierIndex 1 with a starting index of 1
            // gives 2. Otherwise the starting index is used as is.
            val tierIndex = if(customer!=null) {
            response?.tierSummary?.tierIndex?.let { tierIndex ->
                    response.tierSummary?.tierIndex?.let {
                        it + (LocalInfoConfig.current.loyaltyInfo?.startingTierIndex ?: 0)
                    }
                } ?: LocalInfoConfig.current.loyaltyInfo?.startingTierIndex
            }else {
                LocalInfoConfig.current.loyaltyInfo?.startingTierIndex
            }

            // The multiplier map is keyed by the tier index as a string, so index 2 looks up "2".
            // If no entry matches, neither calculateEarnedPoints nor the points label runs.
            LocalInfoConfig.current.loyaltyInfo?.tierPointMultipliers?.get(tierIndex.toString())?.also {
                // This call happens during composition, so it runs again on every recomposition
                // where a multiplier is found.
                calculateEarnedPoints(it)
                // The points count is first put into the valueLabel text. That result is then put
                // into the logged-in or logged-out label text, with the value style given a left
                // padding of 8.
                totalPurchases?.let { it1 ->
                    val annotatedString = checkoutPointsTheme.valueLabel?.let { valueLabelForTheme ->
                        label?.text?.let {
                            it.formatArgs(
                                arrayOf(
                                    AnnotatedString(
                                        checkoutPointsTheme.valueLabel?.text?.formatArgs(
                                            arrayOf(AnnotatedString(it1.toString())),
                                            listOf(valueLabelForTheme)
                                        )?.text ?: "placeholder"
                                    )
                                ),
                                listOf(valueLabelForTheme.copy(padding = Padding(left = 8)))
                            )

                        }
                    } ?: buildAnnotatedString { append("") }

                    // Only the plain text of the built string is shown, styled by the chosen
                    // label. If valueLabel is null, an empty string is shown.
                    ThemedLabel(
                        modifier = Modifier.fillMaxWidth(),
                        text = annotatedString.text,
                        theme = label,
                    )
                }
            }

            // The login button is offered only to logged-out users and sends a LoginFromCart link
            // through buttonLinker.
            if (customer == null) {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    text = checkoutPointsTheme.loginButton?.text ?: "",
                    theme = checkoutPointsTheme.loginButton,
                    onClick = {
                        buttonLinker.handleLink(LinkConfig(type = LinkConfigType.LoginFromCart))
                    }
                )
            }
        }
    }
}

/**
 * Draws a linear bar for a progress value, where values of 1 or more count as complete.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier,
    theme: ProgressIndicatorTheme,
    value: Float
) {
    LinearProgressIndicator(
        progress = value,
        modifier = modifier,
        color = if (value < 1f) {
            // Below 1 the progressColor is used. Any unparseable or missing color falls back to
            // the fixed default passed to parseColorOrDefault.
            Color(ColorUtils2.parseColorOrDefault(-16777216, theme.progressColor?.color))
        } else {
            // When complete, completedProgressColor is used, falling back to progressColor if it
            // is unset.
            Color(ColorUtils2.parseColorOrDefault(-16777216, theme.completedProgressColor?.color ?: theme.progressColor?.color))
        },
        trackColor = Color(ColorUtils2.parseColorOrDefault(-16777216, theme.backgroundColor?.color)),
    )
}

/**
 * Shows how far the basket total is from the free shipping threshold for the current currency. It
 * uses an earned or not-earned label and a bar that fills as the total approaches the threshold.
 */
@Composable
private fun FreeShippingProgress(
    modifier: Modifier = Modifier,
    theme: BasketInfoBarTheme,
    currencyUtils: PriceFormatter,
    basketTotal: BigDecimal
) {
    val tempModifier = modifier
    val freeShippingProgressTheme = theme.freeShippingProgressTheme
    // The threshold is looked up by the resolved currency code and is 0 when there is no free
    // shipping config or no price for that currency.
    val freeShippingThreshold =
        LocalInfoConfig.current.freeShippingInfo?.prices?.get(currencyUtils.resolveCurrencyCode(
            LocalInfoConfig.current)) ?:0f
    // The total is turned into a Float so it can be subtracted from the Float threshold.
    val totalSpend = basketTotal.toFloat()

    // A positive balance means more spending is needed, and a negative balance means the threshold
    // is passed. A threshold of 200 with a total of 150 gives 50.
    val balanceToSpend = freeShippingThreshold - totalSpend

    Column(
        modifier = modifier.fillMaxWidth().applyBackground(
            freeShippingProgressTheme?.backgroundColor, RectangleShape
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label is earned only for a strictly negative balance. A balance of exactly 0
            // still uses the not-earned label, even though the bar below is full.
            val labelThemeToUse = if (balanceToSpend < 0) {
                freeShippingProgressTheme?.earnedLabel
            } else {
                freeShippingProgressTheme?.notEarnedLabel
            }
            val annotatedString =
                if (balanceToSpend < 0) {
                    freeShippingProgressTheme?.earnedLabel?.let { labelTheme->
                        AnnotatedString(labelTheme.text ?: "")
                    }
                } else {
                    // The not-earned text gets the balance formatted as a price and inserted into
                    // notEarnedValueLabel. The result is then inserted into notEarnedLabel. If the
                    // value label has no text, an empty string is inserted.
                    freeShippingProgressTheme?.notEarnedLabel?.text?.formatArgs(
                        arrayOf(
                            freeShippingProgressTheme.notEarnedValueLabel?.text?.formatArgs(
                                arrayOf(
                                    AnnotatedString(
                                        currencyUtils.format2(
                                            LocalInfoConfig.current,
                                            BigDecimal(balanceToSpend.toString()),
                                            null
                                        )
                                    )
                                ),
                                listOf(freeShippingProgressTheme.notEarnedValueLabel!!)
                            ) ?: AnnotatedString("")
                        ),
                        listOf(freeShippingProgressTheme.notEarnedLabel)
                    )
                }
            // Nothing is drawn when the chosen label theme, or its text in the not-earned case, is
            // missing.
            annotatedString?.let {
                ThemedLabel(
                    text = it.text,
                    theme = labelThemeToUse
                )
            }
        }

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(Padding(0, 16, 0, 16)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image and the bar use the caller's modifier directly, with their own size and
            // padding added.
            freeShippingProgressTheme?.image?.url?.let {
                ThemedImage(
                    modifier = tempModifier.size(40.dp),
                    url = it,
                    imageTheme = freeShippingProgressTheme.image,
                )
            }

            // A balance at or below 0 fills the bar. Otherwise the fill is the spent share of the
            // threshold, so 200 and a balance of 50 give (200 - 50) / 200 = 0.75.
            freeShippingProgressTheme?.progressIndicator?.let {
                ProgressIndicator(
                    modifier = tempModifier
                        .padding(Padding(top = 8, bottom = 8))
                        .fillMaxWidth(),
                    theme = it,
                    value = if (balanceToSpend <= 0) {
                        1f
                    } else {
                        (freeShippingThreshold - balanceToSpend) / freeShippingThreshold
                    }
                )
            }
        }
    }
}


/**
 * Draws the footer payment buttons from the basket theme's footer style, which is resolved here
 * from VennStyles for the basket screen and not passed in by the caller.
 */
@Composable
private fun BasketActionButtons(
    onTabbyPayClicked: () -> Unit,
    onGooglePayClicked: () -> Unit,
) {
    // A missing theme, or one that is not a BasketTheme, leaves style null, and then nothing is
    // drawn inside the row.
    val style = (VennStyles
        .getTheme(
            LocalThemeConfig.current.basketTheme,
            LocalInfoConfig.current,
            ScreenConfigurations.Basket
        ).theme as BasketTheme?)?.footer

    Row {
        // The tabbyPay box takes an equal weighted share of the row, is fixed at 36dp high with
        // 12dp padding, and calls onTabbyPayClicked when tapped.
        style?.buttons?.tabbyPay?.let {
            Box(
                Modifier.weight(1F).height(36.dp).padding(12.dp).applyBackground(
                    style.buttons?.tabbyPay?.backgroundColor,
                    RectangleShape
                ).applyBorder(null, style.buttons?.tabbyPay?.borderStyle)
                    .clickable { onTabbyPayClicked() }
            ) {
                ThemedLabel(
                    text = style.buttons?.tabbyPay?.text ?: "",
                    theme = style.buttons?.tabbyPay
                )
            }
        }
        // The Google Pay config is read but no button is rendered for it
        style?.buttons?.googlePay
        style?.buttons?.googlePay
        // When tabbyPay is configured, an 8dp high spacer follows the box in the same row.
        style?.buttons?.tabbyPay?.let {
            Spacer(
                modifier = Modifier.height(8.dp)
            )
        }
    }
}
