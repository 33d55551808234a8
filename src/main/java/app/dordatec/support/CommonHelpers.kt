/*
 * Gathers shared helpers: typeface construction hooks, numeric and index checks, and Compose
 * building blocks for account rows, loyalty summaries, brand-list header tracking, splash screens
 * and a date picker dialog. The abstract class leaves resource and font-provider typeface creation
 * to subclasses and supplies a temp-file path plus a fallback that refuses to run. The companion
 * object needs no instance. Most of its composables only pass themed data down. The loyalty module
 * composable is the entry point: it wraps the summary row, which places the balance on the left
 * and the reward progress on the right.
 */
package app.dordatec.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import spacing.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.foundation.Image
import androidx.compose.ui.layout.ContentScale
import androidx.core.graphics.TypefaceCompatUtil
import app.account.AccountStateHolder
import app.basket.BrandsViewState
import app.image2.ThemedImage
import app.support2.ColorUtils2
import com.airbnb.lottie.compose.LottieAnimation
import config.VennConfig
import util.applyBackground
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontsContractCompat

import app.account.AccountItemIcon
import app.account.AccountItemValue
import config.ButtonLinker
import app.loyalty.LoyaltyPointsBalanceContent
import app.loyalty.LoyaltyRewardContent
import app.loyalty.tiers.ProgressArcDrawer
import app.ui.label.ThemedLabel

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.api.loyalty.LoyaltyRewardRateSummary
import com.dorravex.model.api.loyalty.LoyaltyRewardSummary
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.vlayout.VLoyaltyPointsSummary

import java.io.File
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlin.math.abs


abstract class CommonHelpers {
    private val classValueCache = ConcurrentHashMap<Any, Any>()

    abstract fun createFromResourceFont(
        context: Context,
        fontFileResourceEntry: FontResourcesParserCompat.FontFamilyFilesResourceEntry,
        resources: Resources,
        id: Int
    ): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, styleFilter: Int): Typeface?

    open fun createFromFileCopy(
        context: Context, resources: Resources,
        resourceId: Int, filePath: String, style: Int
    ): Typeface? {
        // A null temp file ends the method with null before any copy is tried.
        val file: File = TypefaceCompatUtil.getTempFile(context) ?: return null
        // The finally block deletes the temp file on every path, including success, so the
        // Typeface is created from the file before it is removed.
        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, resourceId)) return null
            return Typeface.createFromFile(file.path)
        } catch (_: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    /**
     * This fallback always throws unless a subclass overrides it.
     */
    open fun createFallbackTypeface(context: Context, fontPriority: Int, fonts: List<*>): Typeface? {
        throw IllegalStateException(
            "createFromFontInfoWithFallback must only be called on API 29+"
        )
    }

    companion object {
        const val NO_FLAGS: Int = 0

        const val NO_OPTIONS: Int = 0

        /**
         * The value is narrowed to Int and widened back, and the check fails if the round trip
         * changes it. For example, 3_000_000_000L wraps to a negative Int, so this throws
         * IllegalArgumentException instead of returning a wrong number.
         */
        fun toIntChecked(l1: Long): Int {
            require(l1.toInt().toLong() == l1) { "Out of range: $l1" }
            return l1.toInt()
        }

        @JvmStatic
        fun applyLinkConfig(c_: ButtonLinker, config: LinkConfig?) {
            c_.handleLink(config)
        }

        /**
         * Saturates instead of wrapping or throwing: 3_000_000_000L gives Int.MAX_VALUE, and
         * -3_000_000_000L gives Int.MIN_VALUE.
         */
        fun toIntClamped(l3: Long): Int = when {
            l3 > Int.MAX_VALUE -> Int.MAX_VALUE
            l3 < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> l3.toInt()
        }

        @Composable
        fun AccountListItem(
            theme: AccountTheme?,
            isVisible: Boolean,
            text: String,
            value: String?,
            icon: String?,
            onClick: () -> Unit
        ) {
            // When isVisible is false, nothing is composed, so the row takes no space.
            if (isVisible) {
                // Each missing link in the theme chain falls back to Padding(8, 0, 8, 0).
                val padding = theme?.list?.cell?.padding ?: Padding(8, 0, 8, 0)
                val label = theme?.list?.cell?.label
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth().padding(padding),
                    text = text, theme = label,
                    leadingContent = { AccountItemIcon(icon, theme) },
                    trailingContent = { AccountItemValue(value, theme) },
                    onClick = onClick,
                )
            }
        }

        /**
         * Reads one attribute from a fixed platform style and returns -1 when that style does not
         * define it.
         */
        fun getThemeResourceId(attr: Int, context: Context): Int {
            val element = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, intArrayOf(attr)
            )
            val id = element.getResourceId(0, -1)
            // The TypedArray is recycled only after the id has been read from it.
            element.recycle()
            return id
        }

        @JvmStatic
        @Composable
        fun LoyaltyProgressArc(
            modifier: Modifier,
            attributes: VLoyaltyPointsSummary,
            width: Int,
            loyaltyRewardSummary: LoyaltyRewardSummary
        ) {
            val progressStyle = attributes.progressStyle
            // A null progress style uses the full width. With width 300 and widthPercentage 0.8,
            // the arc is 240 wide and 120 high.
            val arcWidth = width * (progressStyle?.widthPercentage ?: 1.0f)
            val arcHeight = arcWidth / 2
            // Progress is the share of the reward cost already earned: rewardCost 100 with 25
            // points still needed gives 0.75. The subtraction is done in Int, and the division in
            // Float, so a rewardCost of 0 gives a non-finite value.
            val progress = (loyaltyRewardSummary.rewardCost - loyaltyRewardSummary.pointsUntilNextReward).toFloat() /
                loyaltyRewardSummary.rewardCost
            // The drawer is rebuilt only when one of its four inputs changes.
            val drawer = remember(attributes, arcWidth, arcHeight, progress) {
                ProgressArcDrawer(attributes, arcWidth, arcHeight, progress)
            }
            Canvas(
                modifier = modifier.width(arcWidth.dp).height(arcHeight.dp).aspectRatio(1.0f, false),
                onDraw = drawer
            )
        }

        @Composable
        fun LoopingLottieAnimation(composition: LottieComposition?, modifier: Modifier) {
            // Int.MAX_VALUE iterations keep the animation repeating.
            val state = animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
            // Progress is passed as a remembered lambda, so the value is read when LottieAnimation
            // uses it and not captured once here.
            val progress = remember(state) { { state.progress } }
            LottieAnimation(composition, progress, modifier)
        }

        fun updateSelectedBrandHeader(
            state: BrandsViewState,
            brandsList: List<BrandItem>,
            offsets: Map<Int, Float>,
            scrollOffset: Float,
            selectedHeaderIndex: Int,
            setSelectedHeaderIndex: (Int) -> Unit,
            scrollTo: (Int) -> Unit
        ) {
            // Brands are grouped by first character. A brand with an empty name falls under a null
            // key. The grouping keeps the first-seen order of the initials.
            val brandsByInitial = brandsList.groupBy { it.name.firstOrNull() }
            val headers = brandsByInitial.keys.toList()
            // Each header offset is turned into its distance from the current scroll position.
            val distances = offsets.mapValues { abs(it.value - scrollOffset) }
            // The nearest header wins, and on a tie the first entry wins. Empty offsets give null,
            // so nothing changes. For example, offsets {0: 0f, 1: 500f, 2: 900f} at scrollOffset
            // 600 give distances 600, 100 and 300, so index 1 is chosen.
            val closest = distances.entries.minByOrNull { it.value }
            if (closest != null) {
                val index = closest.key
                // The scroll is issued only when the nearest header differs from the selected one,
                // which avoids repeated scrolls for the same header.
                if (selectedHeaderIndex != index) {
                    setSelectedHeaderIndex(index)
                    // Finds the flattened position of the first brand whose initial matches the
                    // chosen header. A null header key or an index past the header count throws
                    // here.
                    val position = brandsByInitial.values.flatten().indexOfFirst {
                        it.name.firstOrNull().toString() == headers[index]!!.toString()
                    }
                    // With groups A (3 brands) and B (2), index 1 gives position 3, so the target
                    // is 3 + 1 + 1 = 5. The target is 6 when featured brands exist.
                    scrollTo(position + index + 1 + (if (state.featuredBrands.isNotEmpty()) 1 else 0))
                }
            }
        }

        @JvmStatic
        @Composable
        fun LoyaltyPointsBalance(
            modifier: Modifier,
            summary: VLoyaltyPointsSummary,
            currentPoints: Int,
            rewardRateSummary: LoyaltyRewardRateSummary?,
            locale: Locale?,
            onOpenWebView: Function4<Any?, Any?, Any?, Any?, Any?>
        ) {
            ConstraintLayout(modifier = modifier) {
                LoyaltyPointsBalanceContent(summary, currentPoints, rewardRateSummary, locale, onOpenWebView)
            }
        }

        @JvmStatic
        @Composable
        fun LoyaltyRewardProgress(
            modifier: Modifier,
            summary: VLoyaltyPointsSummary,
            rewardSummary: LoyaltyRewardSummary?
        ) {
            // The width starts at 200 and is replaced by the measured pixel width after the first
            // layout, which recomposes the content.
            var availableWidth by remember { mutableStateOf(200) }
            ConstraintLayout(modifier = modifier.onSizeChanged { availableWidth = it.width }) {
                LoyaltyRewardContent(summary, rewardSummary, availableWidth)
            }
        }

        @Composable
        fun LoyaltyPointsSummaryRow(
            modifier: Modifier,
            summary: VLoyaltyPointsSummary,
            response: LoyaltySummaryResponse,
            locale: Locale?,
            onOpenWebView: Function4<Any?, Any?, Any?, Any?, Any?>
        ) {
            Row(modifier) {
                // The balance takes weight 1, and the progress takes leftRightWidthRatio, which
                // defaults to 1. A ratio of 0.5 gives the balance two thirds of the row.
                LoyaltyPointsBalance(
                    Modifier.weight(1.0f).padding(summary.leftViewPadding).fillMaxSize(),
                    summary,
                    response.currentPoints,
                    response.rewardRateForTier(),
                    locale,
                    onOpenWebView
                )
                LoyaltyRewardProgress(
                    Modifier.padding(summary.rightViewPadding)
                        .weight(summary.leftRightWidthRatio ?: 1.0f)
                        .fillMaxSize(),
                    summary,
                    response.rewardSummary
                )
            }
        }

        @Composable
        fun SplashImage(imageUrl: String?, onImageLoaded: () -> Unit) {
            // Only the remote image path reports loading through onImageLoaded. The bundled
            // drawable branch never calls it.
            if (imageUrl != null) {
                ThemedImage(Modifier.fillMaxSize(), imageUrl, contentScale = ContentScale.FillHeight, onSuccess = onImageLoaded)
            } else {
                Image(painterResource(2131231861), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillHeight)
            }
        }

        @Composable
        fun SplashAnimation(assetName: String, onFinished: () -> Unit) {
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
            // A separate one-iteration animation state tracks completion, while the displayed
            // animation loops.
            val state = animateLottieCompositionAsState(composition, iterations = 1)
            val modifier = Modifier.fillMaxSize().applyBackground("#000000", RectangleShape)
            LoopingLottieAnimation(composition, modifier)
            // The effect relaunches whenever the state value changes and calls onFinished once
            // progress reaches 1.0.
            LaunchedEffect(state.value) {
                if (state.progress == 1.0f) {
                    onFinished()
                }
            }
        }

        @Composable
        fun SplashVideo(themeProvider: VennConfig, player: AccountStateHolder, isEnabled: Boolean, onFinished: () -> Unit) {
            val url = themeProvider.getThemeConfig().splashVideo?.video?.url
            // When the video is disabled or has no URL, onFinished is called directly, so the
            // splash moves on without playing anything.
            if (isEnabled) {
                url?.let {
                    // Video errors are ignored by this remembered no-op handler.
                    val onError = remember { { _: Any? -> } }
                    ColorUtils2.VideoPlayer(
                        Modifier.fillMaxSize(), it, false, true, true, player,
                        false, null, null, onError, onFinished, currentComposer, 0, 0, 0
                    )
                    Unit
                } ?: onFinished()
            } else {
                onFinished()
            }
        }

        @Composable
        fun LoyaltyPointsSummaryModule(
            moduleConfig: ModuleConfig,
            locale: Locale?,
            response: LoyaltySummaryResponse?,
            onOpenWebView: Function4<Any?, Any?, Any?, Any?, Any?>
        ) {
            // The cast throws ClassCastException if the module attributes are of another type.
            val summary = moduleConfig.newAttributes as VLoyaltyPointsSummary
            // Nothing is rendered while the response is null.
            if (response != null) {
                Row(
                    Modifier.fillMaxWidth()
                        .height((moduleConfig.height ?: 80).dp)
                        .fillMaxHeight(1.0f)
                ) {
                    LoyaltyPointsSummaryRow(Modifier.fillMaxSize(), summary, response, locale, onOpenWebView)
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun DatePickerDialogView(
            initialDateMillis: Long,
            selectableDates: SelectableDates,
            confirmButtonText: String,
            dismissButtonText: String,
            onDismissDialog: () -> Unit,
            onDateSelected: (Long) -> Unit
        ) {
            val datePickerState = rememberDatePickerState(
                initialSelectedDateMillis = initialDateMillis,
                initialDisplayedMonthMillis = initialDateMillis,
                selectableDates = selectableDates
            )
            // This falls back to the initial date when the user has not picked one. It is re-read
            // on each recomposition caused by a state change, so the confirm handler sees the
            // latest choice.
            val selectedDate = datePickerState.selectedDateMillis ?: initialDateMillis
            DatePickerDialog(
                onDismissRequest = onDismissDialog,
                confirmButton = {
                    TextButton(onClick = {
                        onDateSelected(selectedDate)
                        onDismissDialog()
                    }) { Text(confirmButtonText) }
                },
                dismissButton = {
                    TextButton(onClick = onDismissDialog) { Text(dismissButtonText) }
                }
            ) {
                DatePicker(state = datePickerState)
            }
        }

        /**
         * Accepts 0 until size, excluding size. With size 5, an index of 5 throws.
         */
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Accepts 0 through size, so with size 5, an index of 5 passes, for example as an insert
         * position at the end.
         */
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // The bounds are checked before the order of the two indexes. Thus fromIndex -1 throws
            // IndexOutOfBoundsException even when the range is also reversed.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            // With both ends in bounds, fromIndex 3 and toIndex 2 throw IllegalArgumentException.
            // Equal indexes pass as an empty range.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }
    }
}
