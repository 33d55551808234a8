/*
 * Composables that lay out a product cell: an image cell on top and a details block beneath it.
 * The details block shows the product name, then a row holding a price column and one column for
 * each non-price metafield attribute. Countdown attributes recompose about once a second from a
 * ticker flow and print the time left as days, hours and minutes. The theme is nullable
 * throughout, so any missing theme value falls back to a fixed size, an empty padding or a null
 * label theme.
 */
@file:JvmName("ProductCellComposables")

package app.product.cell4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.ComposeDialogView
import app.image2.RemoteImage
import locals.LocalVennConfig as LocalConfigManager
import app.product.cell3.ProductCellComposable
import com.dorravex.model.shared.product.ProductMetaFieldState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.MetafieldAttribute
import com.dorravex.model.theme.product.ProductCellOptions
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.map

/**
 * Passes the wishlist and basket callbacks straight to the image cell. The caller's modifier only
 * reaches the outer column; both children get a plain Modifier.
 */
@Composable
fun renderProductCellContent(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    productCellTheme: ProductCellTheme?,
    isWishlisted: Boolean,
    additionalProductAttributes: List<MetafieldAttribute>,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit
) {
    Column(modifier = modifier) {
        // The aspect ratio modifier is built here but the image below still gets a plain Modifier
        productCellTheme?.heightMultiplier?.let { Modifier.aspectRatio(it.toFloat()) }

        // The image cell places its content at the bottom start and takes its image URL from the
        // product state.
        ProductCellComposable(
            modifier = Modifier,
            productCellTheme = productCellTheme,
            productState = state,
            productCellOptions = options,
            imageUrl = state.imageUrl,
            isWishlisted = isWishlisted,
            alignment = Alignment.BottomStart,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked
        )

        // Render product info under the image
        renderProductCell(Modifier, state, productCellTheme, additionalProductAttributes)
    }
}

/**
 * Gives the details block a fixed height: the theme's detailsViewHeight in dp, or 126dp when the
 * theme or that value is null. For example, a detailsViewHeight of 140 gives a 140dp block.
 */
@Composable
fun renderProductCell(
    modifier: Modifier,
    productState: ProductState,
    productCellTheme: ProductCellTheme?,
    metafieldAttributes: List<MetafieldAttribute>
) {
    Column(
        modifier = Modifier.height(productCellTheme?.detailsViewHeight?.dp ?: 126.dp)
    ) {
        // Product title
        ComposeDialogView.Label(
            label = productState.productName,
            theme = productCellTheme?.subtitle,
            maxLines = 2
        )

        // Render the Price(1st div) and the metafield attributes(2nd div)
        renderPriceAndAttributes(productState, productCellTheme, metafieldAttributes)
    }
}



/**
 * Draws a title over a value in a 100dp column. The caller passes a weight modifier, so each
 * attribute shares the row width. A null title shows as an empty label, and types other than
 * "countdown" or "image" show only the title.
 */
@Composable
fun renderMetafieldAttribute(
    modifier: Modifier,
    productCellTheme: ProductCellTheme?,
    metafieldAttribute: MetafieldAttribute,
    metafieldState: ProductMetaFieldState
) = Column(
    modifier = modifier.height(100.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {

    // Title
    ComposeDialogView.Label(
        modifier = Modifier,
        label = metafieldAttribute.title ?: "",
        theme = productCellTheme?.attributeDescription,
        softWrap = false
    )
    // This spacer and the one after the value have equal weights, so the leftover height is split
    // evenly above and below the value.
    Spacer(Modifier.weight(0.3f))

    // Render the metafield based on type
    when (metafieldAttribute.metafieldType) {
        "countdown" -> renderCountdown(productCellTheme, metafieldState)

        "image" ->
            RemoteImage(
                imageSource = metafieldState.value,
                modifier = Modifier.size(30.dp),
                contentScale = ContentScale.Inside
            )
    }
    Spacer(Modifier.weight(0.3f))
}

/**
 * ZoneId.of throws on an invalid timezone id, and LocalDateTime.parse throws unless the metafield
 * value is an ISO local date-time.
 */
@Composable
fun renderCountdown(productCellTheme: ProductCellTheme?, metaFieldState: ProductMetaFieldState) {
    val timezone = LocalConfigManager.current.getInfoConfig().countdownTimezone
    val tickSize = TimeUnit.SECONDS.toMillis(1)

    // Supplies the countdown end on every tick; recreated when the metafield or timezone changes
    val endTimeProvider = remember(metaFieldState, timezone) {
        suspend {
            LocalDateTime.parse(metaFieldState.value).atZone(ZoneId.of(timezone))
        }
    }
    // Each emission is paired with System.nanoTime, so every tick is a new, unequal state value
    // and triggers recomposition even when the end time is unchanged. Until the first tick arrives
    // one second later, the initial value makes the end time "now", which shows all zeros.
    val tick by tickerFlow(
        period = tickSize,
        initialDelay = tickSize,
        valueProvider = endTimeProvider
    ).map { it to System.nanoTime() }.collectAsState(initial = ZonedDateTime.now() to 0L)
    val endTime = tick.first
    // The time left is measured from the clock at recomposition, not from the tick's own
    // timestamp.
    var countdown = Duration.between(ZonedDateTime.now(), endTime)

    val map = mutableMapOf<TimeUnit, Long>()
    // A negative duration means the end time has passed, so every unit shows zero.
    if (countdown.isNegative) {
        // set all units to zero if duration is negative
        map[TimeUnit.DAYS] = 0
        map[TimeUnit.HOURS] = 0
        map[TimeUnit.MINUTES] = 0
        map[TimeUnit.SECONDS] = 0
    } else {
        // extract each unit of Day, Hour, Minute and Seconds respectively,
        // subtracting the extracted amount from the countdown before reading the next unit
        var days = countdown.toDays()
        if (days > 0) countdown = countdown.minusDays(days)
        map[TimeUnit.DAYS] = days

        var hours = countdown.toHours()
        if (hours > 0) countdown = countdown.minusHours(hours)
        map[TimeUnit.HOURS] = hours

        var minutes = countdown.toMinutes()
        if (minutes > 0) countdown = countdown.minusMinutes(minutes)
        map[TimeUnit.MINUTES] = minutes

        // Duration.seconds is the total whole seconds still left, which here is 0–59.
        var seconds = countdown.seconds
        if (seconds > 0) countdown.minusSeconds(seconds)
        map[TimeUnit.SECONDS] = seconds
    }

    // create string from map
    val stringBuilder = StringBuilder()
    // mutableMapOf keeps insertion order, so the text reads days, hours, then minutes. The example
    // above becomes "1d:2h:3m", because SECONDS appends nothing.
    map.forEach { (unit, timeUnit) ->
        val text = timeUnit.toString()
        when (unit) {
            TimeUnit.DAYS -> stringBuilder.append("${text}d:")
            TimeUnit.HOURS -> stringBuilder.append("${text}h:")
            TimeUnit.MINUTES -> stringBuilder.append("${text}m")

            TimeUnit.SECONDS -> {}
            else -> {}
        }
    }


    // The label is a single 200dp line with no wrap. It reuses the non-discounted price style but
    // takes the attribute description's padding, or Padding.empty when that is missing.
    ComposeDialogView.Label(label = stringBuilder.toString(),
        modifier = Modifier.width(200.dp) ,
        maxLines = 1,
        softWrap = false,
        theme = productCellTheme?.currentPrice?.notDiscounted?.run {
            copy(padding = productCellTheme.attributeDescription?.padding ?: Padding.empty)
        })
}


/**
 * The row fills the space it is given and aligns children to the bottom. It holds a 100dp price
 * column, then the non-price attributes separated by fixed gaps.
 */
@Composable
fun renderPriceAndAttributes(
    productState: ProductState,
    productCellTheme: ProductCellTheme?,
    metafieldAttributes: List<MetafieldAttribute>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            modifier = Modifier.height(100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Only the first "price" attribute is used. Its metafield must share the attribute's
            // key and have a value that parses as a number above zero, so "0" or "abc" counts as
            // no metafield.
            val priceAttribute = metafieldAttributes.find { it.metafieldType == "price" }
            val priceMetafield = priceAttribute?.let { attr ->
                productState.metaFields.find { it.key == attr.metafieldKey && (it.value.toDoubleOrNull() ?: 0.0) > 0 }
            }


            // Main price
            ComposeDialogView.Label(
                label = priceAttribute?.title.takeIf { priceMetafield != null && it != null } ?: stringResource(2131953529),
                theme = productCellTheme?.attributeDescription,
                softWrap = false
            )
            Spacer(Modifier.weight(0.3f))

            // This uses the same test as the title label, so the title and the price always come
            // from the same source. For example, a title "Member" with metafield "19.99" shows
            // "Member" over "19.99"; otherwise the product's original price is shown.
            val metaPrice = if (priceMetafield != null && priceAttribute?.title != null) priceMetafield.value
                else productState.currentPrice.originalPrice

            ComposeDialogView.Label(
                label = metaPrice,
                theme = productCellTheme?.currentPrice?.notDiscounted?.copy(
                    padding = productCellTheme.attributeDescription?.padding ?: Padding.empty
                ),
                softWrap = false
            )
            Spacer(Modifier.weight(0.3f))
        }

        // Render metafield attributes
        val spacerSizeDp = 26f
        // The 26dp gap comes after the price column and again after each rendered attribute.
        Spacer(Modifier.width(spacerSizeDp.dp))
        metafieldAttributes.forEach { attribute ->
            val metafieldState = productState.metaFields.firstOrNull { it.key == attribute.metafieldKey } ?: return@forEach
            // Price attributes are left out here because the price column already shows them. Each
            // remaining attribute gets weight 1f, so they split the rest of the row equally.
            if (attribute.metafieldType != "price") {
                renderMetafieldAttribute(
                    Modifier.weight(1f), // Take weight on the parent composable
                    productCellTheme,
                    attribute,
                    metafieldState
                )

                // Spacer between metafields
                Spacer(Modifier.width(spacerSizeDp.dp))
            }
        }

    }
}
