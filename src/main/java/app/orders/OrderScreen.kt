/*
 * Builds an order's detail screen in Compose: a scaffold with a top bar and list content, a header
 * with status, date and delivery address, per-product cards with each line item's shipment state,
 * a totals row, a footer and a cancel or return action. Most values come from the order and from
 * themes such as OrderTheme and its footer. Prices are formatted with the decimal places from
 * LocalInfoConfig. The action row depends on the order status and on how many minutes have passed
 * since the order's timestamp, and the chosen ActionCallback goes to the ButtonLinker together
 * with the view model.
 */
package app.orders

import com.dorravex.android.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.dorravex.model.api.order.OrdersStatus
import com.dorravex.model.config.OrderConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.orders.OrderLineItems
import com.dorravex.model.theme.orders.OrderLineItemsDetail
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import app.compose.screens.OrdersViewModel as ViewModel
import config.ButtonLinker
import app.theme.mapping.Router
import com.dorravex.model.api.order.Order as OrderItem
import com.dorravex.model.api.order.OrdersStatus as OrderItemStatus
import unnamed.OrderFooterLabelTheme
import unnamed.OrderFooterType
import app.venn.util.formatted
import app.venn.util.toDisplayDate
import locals.LocalThemeConfig
import locals.LocalVennConfig
import locals.LocalInfoConfig
import app.ui.strings.StringResources
import app.ui.strings.StringResources.formatArgs
import app.ui.strings.StringResources.formatWith
import app.ui.label.ThemedLabel
import util.applyBackground
import app.ui.compose.applyBorder
import spacing.padding
import app.image2.ThemedImage
import app.productcard.resolveSuperCellTheme
import app.productcard.ProductCard
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone

@Composable
fun renderOrderLines(
    order: OrderItem,
    buttonLinker: ButtonLinker,
    router: Router,
    theme: OrderTheme,
    ordersTheme: OrdersTheme?,
    viewModel: ViewModel,
    onProductCardClicked: (String) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    // OrderListContent returns a function of the scaffold's inner padding, which is called at once
    // with that padding. A null ordersTheme is replaced by OrdersTheme.empty, so the content
    // always gets a non-null orders theme.
    Scaffold(
        topBar = {
            OrderTopBar(
                theme = theme,
                buttonLinker = buttonLinker,
                router = router,
                order = order
            )
        },
        // The list (header, total, a cell per product with its line item), the footer under it and
        // the cancel result dialog.
        content = { innerPadding ->
            OrderListContent(theme, viewModel, order, ordersTheme ?: OrdersTheme.empty, buttonLinker, onProductCardClicked,
                onAddToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated,
                onNumberPickerClicked)(innerPadding)
        }
    )
}

@Composable
fun renderOrderHeader(order: OrderItem, theme: OrderTheme) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A null status gives an empty status text instead of failing.
        val orderStatus = order.status?.name.orEmpty()
        // Reformats the ISO-style timestamp (date, time and an offset such as Z or +01:00) into
        // day, full month name and year. If parsing fails or returns null, the raw createdDate
        // string is shown instead.
        val orderDate = with(order) {
            try {
                // No time zone is set on either formatter, so the displayed day follows the
                // device's default zone, and the month name follows the default locale.
                val temp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(createdDate)
                temp?.let {
                    SimpleDateFormat("dd MMMM yyyy").format(temp)
                } ?: run { createdDate }
            } catch (ex: ParseException) {
                createdDate
            }
        }
        // createdDate can be null, so the fallback date is also made non-null here before it goes
        // into the template.
        val orderDetailsFormatted = StringResources.format(R.string.order_details, orderStatus, orderDate.orEmpty())
        ThemedLabel(modifier = Modifier.fillMaxWidth(),
            text = orderDetailsFormatted,
            theme = theme.header.orderStatus)

        val inputAddress = order.address
        // Two templates are used. If addressLine2 has text, the template gets seven values, with
        // addressLine2 first and the country code last. Otherwise a five-value template without
        // addressLine2 and countryCode is used. A null address reaches the else branch with all
        // values empty.
        val response = if (!inputAddress?.addressLine2.isNullOrBlank()) {
            StringResources.format(R.string.address_response_with_house_flat_number,
                inputAddress?.addressLine2.orEmpty(),
                inputAddress?.addressLine1.orEmpty(),
                inputAddress?.city.orEmpty(),
                inputAddress?.province.orEmpty(),
                inputAddress?.zip.orEmpty(),
                inputAddress?.country.orEmpty(),
                inputAddress?.countryCode.orEmpty())
        } else {
            StringResources.format(R.string.response_input_without_house_flat_number,
                inputAddress?.addressLine1.orEmpty(),
                inputAddress?.city.orEmpty(),
                inputAddress?.province.orEmpty(),
                inputAddress?.zip.orEmpty(),
                inputAddress?.country.orEmpty())
        }
        // Copies the delivery-address theme with its right padding set to 32 and the other sides
        // kept. If that theme has no padding, Padding.empty is used, so the 32 is not applied.
        // themeTemp is null when there is no delivery-address theme.
        val themeTemp = theme.header.deliveryAddress?.let { v ->
            v.copy(padding = theme.header.deliveryAddress?.padding?.copy(right = 32) ?: Padding.empty)
        }
        // Without a delivery-address theme, the address is still shown, through a label with a
        // null theme.
        themeTemp?.let {
            ThemedLabel(modifier = Modifier.fillMaxWidth(),
                text = response,
                theme = themeTemp)
        } ?: run {
            ThemedLabel(modifier = Modifier.fillMaxWidth(),
                text = response,
                theme = null)
        }
    }
}

@Composable
fun renderOrderFooter(order: OrderItem, theme: OrderTheme, buttonLinker: ButtonLinker, viewModel: ViewModel) {
    // The footer has no background when the footer theme or its colour is null.
    val modifier = Modifier.applyBackground(theme.footer?.backgroundColor?.color, RectangleShape)
    // The default padding, 16 at top and bottom, applies only when the footer or its padding is
    // null.
    val padding = theme.footer?.padding ?: Padding(top = 16, bottom = 16)
    Column(modifier = modifier.padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
        // Rows appear in the order of footer.layout, and a type listed twice is drawn twice. A
        // null footer or layout leaves the column empty.
        theme.footer?.layout?.forEach { footerItem ->
            when (footerItem) {
                // Each footer type picks its own label theme, a fallback title from string
                // resources and an order value. A value that is null reaches renderFooterRow as
                // null and is shown as empty.
                OrderFooterType.SHIPPING -> renderFooterRow(label = theme.footer?.shippingTVLabel,
                    defaultTitle = StringResources.get(R.string.total),
                    value = order.subtotalPrice?.formatted(
                        LocalInfoConfig.current.priceDecimalPlaces
                    ))
                OrderFooterType.DISCOUNT -> renderFooterRow(label = theme.footer?.discountTVLabel,
                    defaultTitle = StringResources.get(R.string.discountSubscript),
                    value = order.discountPrice?.formatted(
                        LocalInfoConfig.current.priceDecimalPlaces
                    ))
                OrderFooterType.TOTAL -> renderFooterRow(label = theme.footer?.totalTVLabel,
                    defaultTitle = StringResources.get(R.string.orderTotalSubscript),
                    value = order.orderTotalPrice?.formatted(
                        LocalInfoConfig.current.priceDecimalPlaces
                    ))
                OrderFooterType.PAYMENT_STATUS -> renderFooterRow(label = theme.footer?.paymentStatusTVLabel,
                    defaultTitle = StringResources.get(R.string.amountRefundedSubscript),
                    value = order.totalPrice?.formatted(
                        LocalInfoConfig.current.priceDecimalPlaces
                    ))
                OrderFooterType.TAX -> renderFooterRow(label = theme.footer?.taxTVLabel,
                    defaultTitle = StringResources.get(R.string.orderNo),
                    value = order.orderNumber ?: "")
                OrderFooterType.FULFILLMENT_STATUS -> renderFooterRow(label = theme.footer?.fulfillmentStatusTVLabel,
                    defaultTitle = StringResources.get(R.string.status),
                    value = order.status?.name.orEmpty())
                OrderFooterType.ORDER_PLACED -> renderFooterRow(label = theme.footer?.orderPlacedTVLabel,
                    defaultTitle = StringResources.get(R.string.placedOn),
                    value = order.createdDate.toDisplayDate())
                // This footer entry draws the cancel or return action with the footer's
                // returnButton theme instead of a text row.
                OrderFooterType.RETURN_BUTTON -> renderOrderActions(theme.footer?.returnButton, buttonLinker = buttonLinker, order, viewModel)
                OrderFooterType.SUBTOTAL -> renderFooterRow(label = theme.footer?.subtotalTVLabel,
                    defaultTitle = StringResources.get(R.string.subtotal),
                    value = order.itemsSubtotal.formatted(
                        LocalInfoConfig.current.priceDecimalPlaces
                    ))
            }
        }
    }
}

/**
 * Draws a bordered, full-width row with 16 of horizontal padding. The title and the value each
 * take half the width, and the value is right-aligned. The title falls back to defaultTitle when
 * the label theme has no text. A null label still draws the row, with no border theme and no text.
 */
@Composable
fun renderFooterRow(label: OrderFooterLabelTheme?, defaultTitle: String, value: String?) {
    Row(modifier = Modifier.fillMaxWidth().applyBorder(label?.border).padding(Padding(left = 16, right = 16))) {
        label?.let { footerLabel ->
            ThemedLabel(text = footerLabel.title?.text ?: defaultTitle,
                theme = footerLabel.title,
                modifier = Modifier.weight(1f))
            ThemedLabel(text = value ?: "",
                theme = footerLabel.value,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End)
        }
    }
}

@Composable
fun renderLineItem(
    modifier: Modifier,
    product: ProductState,
    order: OrderItem,
    orderLineTheme: OrderLineItems,
    buttonLinker: ButtonLinker
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Matches by product id, so only the first line item with that id is used. When there is
        // no match, the status comes from the whole order.
        val item = order.lineItems?.firstOrNull { item -> item.productId == product.id }
        // Statuses with no branch of their own, such as Fulfilled, use the shipped theme. A null
        // detail theme for the chosen status hides the whole status block.
        var rowTheme: OrderLineItemsDetail? = when (item?.shipmentStatus ?: order.status) {
            OrdersStatus.Delivered -> {
                orderLineTheme.delivered
            }
            OrdersStatus.Processing -> {
                orderLineTheme.processing
            }
            OrdersStatus.Cancelled -> {
                orderLineTheme.cancelled
            }
            OrdersStatus.Refunded -> {
                orderLineTheme.refunded
            }
            OrdersStatus.Shipped -> {
                orderLineTheme.shipped
            }
            else -> {
                orderLineTheme.shipped
            }
        }
        rowTheme?.let { theme ->
            ThemedLabel(text = theme.statusTitleLabel?.text ?: "Status",
                theme = theme.statusTitleLabel)
            Row(verticalAlignment = Alignment.CenterVertically) {
                ThemedImage(url = theme.statusImage?.url ?: "",
                    imageTheme = theme.statusImage)
                ThemedLabel(text = theme.statusLabel?.text ?: "",
                    theme = theme.statusLabel)
            }
            ThemedImage(modifier = Modifier.padding(Padding(16, 0, 16, 0)),
                url = theme.progressBarImage?.url ?: "",
                imageTheme = theme.progressBarImage)

            // This recomputes the status picked above. It decides whether the tracking and ETA
            // rows are shown.
            val shipmentStatus = item?.shipmentStatus ?: order.status
            val context = LocalContext.current

            // The tracking row and the ETA label appear only for Processing, Fulfilled and
            // Shipped. Delivered, Cancelled and Refunded show only the status, the image and the
            // progress bar.
            if (shipmentStatus == OrdersStatus.Processing ||
                shipmentStatus == OrdersStatus.Fulfilled ||
                shipmentStatus == OrdersStatus.Shipped) {
                Row(modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween) {
                    // The shipment label's text is a template that gets the tracking number, or an
                    // empty string when no line item matched. It takes four fifths of the row
                    // width, and the track button takes the rest.
                    ThemedLabel(text = theme.shipmentLabel?.text?.let { text ->
                        text.formatWith(item?.trackingNumber ?: "") } ?: "",
                        theme = theme.shipmentLabel,
                        modifier = Modifier.weight(4f))
                    ThemedLabel(text = theme.trackOrderButton?.text ?: "",
                        theme = theme.trackOrderButton,
                        modifier = Modifier.weight(1f).fillMaxWidth().clickable {
                            // Clicking opens the line item's tracking link as a URL link. The
                            // payload is null when no line item matched.
                            buttonLinker.handleLink(LinkConfig(type = LinkConfigType.Url, payload = item?.trackingLink))
                        })
                }
                //ETA TV
                val estimatedDeliveryTime = LocalVennConfig.current.getInfoConfig().deliveryInfo?.minDeliveryTimeInDays ?: 0
                // The ETA is the order's local date-time plus minDeliveryTimeInDays, shown as
                // dd/MM/yyyy. ISO_DATE_TIME accepts an offset, but LocalDateTime keeps the
                // wall-clock fields and ignores the offset. For example, with 3 days, a timestamp
                // at 23:30 on some day gives the date three days after that calendar day. A null
                // or unparsable createdDate keeps the raw string, so a null becomes an empty ETA
                // text.
                val etaTimeTV = theme.etaTVLabel?.let { etaLabel ->
                    etaLabel.value?.let { value ->
                        value.text?.let { text ->
                            var deliveryDateFormat = order.createdDate
                            try {
                                var dtf = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                                val deliveryDate = LocalDateTime.parse(deliveryDateFormat, DateTimeFormatter.ISO_DATE_TIME)
                                val etaDate = deliveryDate.plusDays(estimatedDeliveryTime.toLong())
                                deliveryDateFormat = dtf.format(etaDate)
                            } catch (e: Exception) {
                                // keep the unformatted order date
                            }
                            // The date is inserted into the value template as an AnnotatedString,
                            // styled with the value label's theme. etaTimeTV is null when the ETA
                            // label, its value or its text is missing.
                            text.formatArgs(arrayOf(AnnotatedString(deliveryDateFormat.orEmpty())), listOf(theme.etaTVLabel?.value))
                        }
                    }
                }
                // The title template gets the plain ETA text, so the value's styling is lost. Any
                // missing title text, or a null result from formatWith, shows an empty label.
                ThemedLabel(text = theme.etaTVLabel?.title?.text?.let { title -> title.formatWith(etaTimeTV?.text ?: "") ?: "" } ?: "",
                    theme = theme.etaTVLabel?.title,
                    modifier = Modifier)
            }
        }
    }
}

@Composable
fun renderProductList(state: ProductState,
                      theme: OrderTheme,
                      onProductCardClicked: (String) -> Unit,
                      onAddToWishlistClicked: (ProductState) -> Unit,
                      onAddToBasketClicked: (ProductState) -> Unit,
                      onSubscribeToRestockNotification: (ProductState) -> Unit,
                      onQuantityUpdated: (ProductState, Int) -> Unit,
                      onNumberPickerClicked: (ProductState) -> Unit,
                      onDismiss: (ProductState) -> Unit) {
    // Looks up the product-list cell style from the info config. The matching super-cell theme
    // comes from productCellListTheme, and the product list's cell theme is used when there is no
    // entry for that style.
    val config = LocalVennConfig.current
    val style = VennStyles.getStyle(config.getInfoConfig(), ScreenConfigurations.ProductListCell)
    val superCellTheme = LocalThemeConfig.current.productCellListTheme
        .getOrDefault(style, LocalThemeConfig.current.productListTheme?.listTheme?.cell)

    // The left inset is fixed at 4. The other three sides use the order theme's cellSpacing.
    val outerModifier = Modifier.applyBackground(theme.productList.list.backgroundColor, RectangleShape)
        .padding(Padding(left = 4, bottom = theme.productList.list.cellSpacing, right = theme.productList.list.cellSpacing, top = theme.productList.list.cellSpacing))
    val orientation = ProductCardOrientation.HORIZONTAL
    // On the order screen the card shows tags only. The wishlist, basket, image swipe and quantity
    // picker are turned off, even though their callbacks are still passed through.
    val options = ProductCellOptions(
        isAddToWishlistEnabled = false,
        isAddToBasketEnabled = false,
        isSwipeImageEnabled = false,
        isQuantityPickerEnabled = false,
        isTagsEnabled = true,
    )
    val origin = ScreenOrigin.ORDERS
    // Merges the default and custom super cells with the global badges theme for this style and
    // the ORDERS origin. ProductCard then gets both the raw and the resolved theme.
    val resolved = resolveSuperCellTheme(
        styles = style,
        origin = origin,
        defaultSuperCell = superCellTheme?.defaultSuperCell,
        customSuperCell = superCellTheme?.customSuperCell,
        badgesTheme = config.getThemeConfig().badgesTheme,
    )
    ProductCard(style,
        outerModifier,
        orientation,
        state,
        options,
        superCellTheme,
        origin,
        false,
        resolved,
        onProductCardClicked,
        onAddToWishlistClicked,
        { },
        onAddToBasketClicked,
        onSubscribeToRestockNotification,
        onQuantityUpdated,
        onNumberPickerClicked,
        onDismiss)
}

@Composable
fun renderOrderActions(theme: LabelTheme?, buttonLinker: ButtonLinker, order: OrderItem, viewModel: ViewModel) {
    // Nothing is drawn when no button theme is configured.
    theme?.let {
        val configManager = LocalVennConfig.current
        val orderConfig = configManager.getInfoConfig().orderConfig
        val orderReturnLink = configManager.getInfoConfig().profileReturnsLink
        // renderCancelOrReturnButton calls the callback once with Cancel, Return or Null.
        // buttonLinker.link then gets that status, the label theme, the order, the profile returns
        // link and the view model.
        order.renderCancelOrReturnButton(config = orderConfig, callback = { status ->
            buttonLinker.link(status,
                label = theme,
                order = order,
                orderReturnLink = orderReturnLink,
                viewModel = viewModel)
        })
    }
}

@Composable
fun renderOrderTotal(order: OrderItem, theme: OrderTheme) {
    // The row takes the title theme's border and background. The title label gets a copy with a
    // default BorderStyle, so it does not use the row's border style again.
    Row(modifier = Modifier.applyBorder(theme.productList.title?.borderStyle)
            .applyBackground(theme.productList.title?.backgroundColor, RectangleShape),
        verticalAlignment = Alignment.CenterVertically) {
        ThemedLabel(text = StringResources.get(R.string.orderItems),
            theme = theme.productList.title?.copy(borderStyle = BorderStyle()))
        // The spacer takes all the free width, which pushes the item count and total price to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // The template gets the item count and the formatted total price, or an empty string when
        // the total is null.
        ThemedLabel(text = StringResources.format(R.string.numberOfProducts, order.itemCount, order.totalPrice?.formatted(LocalInfoConfig.current.priceDecimalPlaces) ?: ""),
            theme = theme.productList.totalCost)
    }
}

@Composable
fun OrderItem.renderCancelOrReturnButton(config: OrderConfig?, callback: @Composable (ActionCallback) -> Unit) {
    val status = this.status
    val orderDate = createdDate.orEmpty()
    when {
        // Cancel needs all four conditions: status Processing, a non-null config, cancellation
        // allowed, and an order timestamp within the configured window.
        status == OrderItemStatus.Processing && config != null && config.allowsCancellation && isWithinCancellationWindow(config.cancellationWindowInMinutes, orderDate) -> callback(
            ActionCallback.Cancel
        )
        // Return is offered for Delivered orders only after the window has passed. Without a
        // config, the window is 90 minutes. For example, 30 minutes after the order nothing is
        // offered, and 120 minutes after it Return is offered. An unparsable date counts as 0
        // minutes, so a Delivered order then gets Null.
        this.status == OrdersStatus.Delivered && !isWithinCancellationWindow(config?.cancellationWindowInMinutes ?: 90, orderDate) -> callback(ActionCallback.Return)
        else -> callback(ActionCallback.Null)
    }
}

/**
 * Returns true when the whole minutes since the timestamp are between 0 and window inclusive. A
 * future timestamp gives a negative value and returns false, and so does any negative window.
 */
fun isWithinCancellationWindow(window: Int, dateTimeStr: String): Boolean {
    val calendarCurrentTime: Calendar = Calendar.getInstance()
    // The X pattern accepts Z, +01 or +01:00 offsets, like the header parser.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
    format.timeZone = TimeZone.getTimeZone("UTC")
    val calendar: Calendar = Calendar.getInstance()
    // If the string does not match the pattern, parse throws ParseException, which is caught. A
    // failed parse or a null result leaves `calendar` at the current time, so the elapsed minutes
    // are 0.
    try {
        format.parse(dateTimeStr)?.let {
            calendar.time = it
        }
    } catch (ex: ParseException) {
        // keep the current time
    }
    // timeInMillis is an absolute instant, so the zones set on the formatter and the calendar do
    // not change the difference computed below.
    calendar.timeZone = TimeZone.getTimeZone("UTC")
    // Dividing the millisecond difference by 60000 gives whole minutes, truncated toward zero. For
    // example, 95 minutes 30 seconds gives 95, which is outside a 90-minute window.
    val millis: Long = (calendarCurrentTime.timeInMillis - calendar.timeInMillis) / (1000 * 60)

    return millis in 0..window
}
