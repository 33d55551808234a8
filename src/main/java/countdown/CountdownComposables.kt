package countdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loyalty.tiers.CountdownLauncher
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import app.image2.ThemedImage
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.vlayout.VLoyaltyBarcodeCard
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.vlayout.VCountdown
import com.dorravex.model.shared.product.ProductState
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * The countdown module and its pieces (a title over the time left, ticking down once a second), and
 * the loyalty card module.
 */
object CountdownComposables {

    /**
     * The countdown of [attributes]: [title] (in the module's label style, when not blank) over
     * the time left of [timeMillis] as days:hours:minutes:seconds in the module's digit style,
     * ticking down once a second until it reaches zero.
     */
    @JvmStatic
    @Composable
    fun countdown(modifier: Modifier, title: String, timeMillis: Long, attributes: VCountdown) {
        val secondsLeft = rememberSecondsLeft(timeMillis)
        CountdownText(
            modifier,
            title,
            secondsLeft.longValue,
            attributes.generateDigitTextLabelTheme(),
            attributes.generateDigitLabelTheme(),
        )
    }

    /**
     * The countdown module (app.product.compose.ComposeDispatchLambda's kind 11): the time left
     * until the module's end time, the value of the product's metafield [VCountdown.metafieldKey]
     * when [product] has it, else the module's timestamp. An end time with an offset
     * ("2027-01-01T00:00:00Z") is read as it is, one without in the module's end time zone (the
     * device's when it names none); an end time that doesn't parse draws nothing.
     */
    @JvmStatic
    @Composable
    fun countdown(modifier: Modifier, attributes: VCountdown, product: ProductState?) {
        val endTime = attributes.metafieldKey?.let { product?.getValueByMetaFieldKey(it) } ?: attributes.timestamp ?: return
        val zone = attributes.endTimeZoneId?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
        val end = runCatching { OffsetDateTime.parse(endTime).toInstant() }
            .recoverCatching { LocalDateTime.parse(endTime).atZone(zone).toInstant() }
            .getOrNull() ?: return
        countdown(modifier, "", end.toEpochMilli() - System.currentTimeMillis(), attributes)
    }

    /**
     * The seconds left of [timeMillis] (none below zero), counted down once a second by the
     * loyalty module's countdown ticker while any remain.
     */
    @Composable
    fun rememberSecondsLeft(timeMillis: Long): MutableLongState {
        val timeLeft = remember(timeMillis) { mutableLongStateOf(maxOf(0L, timeMillis / 1000L)) }
        val isActive = remember(timeMillis) { mutableStateOf(true) }
        val timeLeftState = remember(timeMillis) { mutableStateOf<Long?>(timeLeft.longValue) }
        LaunchedEffect(timeLeft.longValue) {
            CountdownLauncher(timeLeft, isActive, timeLeftState)
        }
        return timeLeft
    }

    /** [title] (skipped when blank) over [seconds] as days:hours:minutes:seconds. */
    @Composable
    fun CountdownText(modifier: Modifier, title: String, seconds: Long, titleTheme: LabelTheme?, timeTheme: LabelTheme?) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (title.isNotBlank()) {
                ThemedLabel(modifier = Modifier.fillMaxWidth(), text = title, theme = titleTheme)
            }
            val remaining = String.format(
                "%02d:%02d:%02d:%02d",
                seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60
            )
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = remaining, theme = timeTheme)
        }
    }

    /**
     * The loyalty card module (restarted by app.loyalty.tiers.LoyaltySummaryLambda's other kinds):
     * over the card's background image and inside its border, the member id (the summary's loyalty
     * id) and the current points, each under its title label, over the card's barcode: the
     * summary's QR content as a QR code (zxing), its height the card's barcodeHeightRatio of its width.
     */
    @JvmStatic
    @Composable
    fun LoyaltySummaryModule(moduleConfig: ModuleConfig, summary: LoyaltySummaryResponse) {
        // Throws ClassCastException when the module's attributes are not a VLoyaltyBarcodeCard.
        val card = moduleConfig.newAttributes as VLoyaltyBarcodeCard
        var modifier = Modifier.fillMaxWidth()
        moduleConfig.height?.let { modifier = modifier.height(it.dp) }
        Box(modifier = modifier.applyBorder(card.border)) {
            card.backgroundImage?.let { ThemedImage(modifier = Modifier.matchParentSize(), url = it.url, imageTheme = it) }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    ThemedLabel(text = card.idTitleLabel?.text.orEmpty(), theme = card.idTitleLabel)
                    ThemedLabel(text = summary.loyaltyId.orEmpty(), theme = card.idValueLabel)
                }
                Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.End) {
                    ThemedLabel(text = card.pointsTitleLabel?.text.orEmpty(), theme = card.pointsTitleLabel)
                    ThemedLabel(text = summary.currentPoints.toString(), theme = card.pointsValueLabel)
                }
            }
            summary.qrContent?.takeIf { it.isNotEmpty() }?.let { content ->
                QrCode(Modifier.fillMaxWidth(0.5f).aspectRatio(1f / card.barcodeHeightRatio).padding(bottom = 16.dp), content)
            }
            }
        }
    }

    /** [content] as a QR code (zxing), black modules on white, filling [modifier]'s size. */
    @Composable
    fun QrCode(modifier: Modifier, content: String) {
        val matrix = remember(content) { QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0) }
        Canvas(modifier) {
            val cell = Size(size.width / matrix.width, size.height / matrix.height)
            drawRect(Color.White)
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                if (matrix[x, y]) drawRect(Color.Black, Offset(x * cell.width, y * cell.height), cell)
            }
        }
    }
}
