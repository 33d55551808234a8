/*
 * Builds the product image pager: image URLs are chosen from the product state, and a
 * HorizontalPager shows one URL per page through the caller's content slot, with snap speed and
 * threshold taken from the optional swipe config. A launched effect drives a shared nudge value,
 * and an animated offset follows it. When a config exists, two animated arrow buttons overlay the
 * pager's halves and scroll it through the suspending page helpers, using a coroutine scope
 * remembered across recompositions.
 */
package app.product.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ImageSwipeConfig
import com.dorravex.model.theme.product.ProductCellOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Renders a swipeable carousel of the product's images.
 *
 * Resolves the image URLs from the product state and options: every image when swiping is
 * enabled, otherwise the first image matching the basket variation in the cart (or the first
 * image not tied to a variation elsewhere), falling back to every image. The first product of
 * a PLP list plays a one-shot nudge animation on the pager offset.
 */
@Composable
fun renderImageSwipe(
        modifier: Modifier = Modifier,
        imageSwipeConfig: ImageSwipeConfig?,
        options: ProductCellOptions,
        productState: ProductState,
        screenOrigin: ScreenOrigin,
        content: @Composable (imageUrl: String) -> Unit,
) {
    // Worked case: in the cart with basket variation 9, images A (variationIds [7]) and B (null)
    // filter to [B], and take(1) keeps B alone. If every image belonged to other variations,
    // takeIf drops the empty result and all URLs are used instead.
    val filteredImages: List<String> =
            when {
                // An empty imagesUrl yields no pages even when imagesList holds entries.
                productState.imagesUrl.isEmpty() -> emptyList()
                options.isSwipeImageEnabled -> productState.imagesList?.map { it.url } ?: emptyList()
                else -> {
                    (productState.imagesList
                                    ?.filter {
                                        it.variationIds == null ||
                                                it.variationIds?.contains(
                                                        if (screenOrigin == ScreenOrigin.CART) {
                                                            (productState.basketQuantity as? ProductQuantityState.Known)
                                                                    ?.variationId
                                                        } else {
                                                            null
                                                        }
                                                ) == true
                                    }
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.take(1)
                                    ?.map { it.url }
                                    ?: productState.imagesList?.map { it.url })
                            .orEmpty()
                }
            }
    // Page count is read through a lambda over filteredImages, and the pager starts at the first
    // image.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { filteredImages.size })
    // A fling moves at most one page. swipeDuration is taken as seconds, so 0.25 becomes a 250 ms
    // linear snap, and a missing config gives 200 ms. swipeSensitivity is divided by ten to form
    // the snap threshold, so 3 gives 0.3; without it the threshold is 0.5.
    val flingBehavior =
            PagerDefaults.flingBehavior(
                    state = pagerState,
                    pagerSnapDistance = PagerSnapDistance.atMost(1),
                    decayAnimationSpec = splineBasedDecay(Density(1f)),
                    snapAnimationSpec =
                            tween(
                                    durationMillis =
                                            if (imageSwipeConfig != null) {
                                                (imageSwipeConfig.swipeDuration * 1000).toInt()
                                            } else {
                                                200
                                            },
                                    easing = LinearEasing,
                            ),
                    snapPositionalThreshold =
                            if (imageSwipeConfig?.swipeSensitivity == null) 0.5f
                            else imageSwipeConfig.swipeSensitivity / 10,
            )
    // Target offset in dp for the nudge; it rests at 0 and only the effect below changes it.
    val nudge = remember { mutableFloatStateOf(0f) }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, the effect runs once when this composable enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
        if (imageSwipeConfig == null ||
                        !imageSwipeConfig.useNudge ||
                        !productState.isFirstProductInList ||
                        screenOrigin != ScreenOrigin.PLP
        )
                return@LaunchedEffect
        // One second after entry the target becomes -35 for 150 ms and then returns to 0. Because
        // the 300 ms tween is retargeted partway, the pager shifts toward the start only part of
        // the way before easing back.
        delay(1000)
        nudge.floatValue = -35f
        delay(150)
        nudge.floatValue = 0f
    }
    val nudgeOffsetValue =
            animateFloatAsState(
                    targetValue = nudge.floatValue,
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    label = "nudgeOffsetValue",
            )
    // The pager fills the layout through RowConstraintsBlock and is shifted by the animated nudge
    // offset; each page hands its URL to content.
    ConstraintLayout(modifier = modifier) {
        val (pagerRef, previousButtonRef, nextButtonRef) = createRefs()
        HorizontalPager(
                state = pagerState,
                modifier = Modifier
                        .constrainAs(pagerRef, RowConstraintsBlock)
                        .offset(x = nudgeOffsetValue.value.dp),
                flingBehavior = flingBehavior,
        ) { page -> content(filteredImages[page]) }
        // Guidelines at the start, the middle and the end split the width into halves. The
        // previous button spans the start half pinned to the top, and the next button spans the
        // end half pinned to the bottom. With a single image lastIndex is 0, so both buttons stay
        // hidden.
        if (imageSwipeConfig != null) {
            val startGuideline = createGuidelineFromStart(0f)
            val centerGuideline = createGuidelineFromStart(0.5f)
            val endGuideline = createGuidelineFromEnd(0f)
            AnimatedVisibility(
                    visible = pagerState.currentPage != 0,
                    modifier = Modifier
                            .constrainAs(
                                    previousButtonRef,
                                    SpreadConstraintsBlock(startGuideline, centerGuideline, 0)
                            )
                            .clickable { coroutineScope.launch { ScrollToPreviousPage(pagerState) } },
            ) { PagingButtonContent(imageSwipeConfig, 0)(this) }
            AnimatedVisibility(
                    visible = pagerState.currentPage != filteredImages.lastIndex,
                    modifier = Modifier
                            .constrainAs(
                                    nextButtonRef,
                                    SpreadConstraintsBlock(centerGuideline, endGuideline, 1)
                            )
                            .clickable {
                                // The image list is passed so the helper can stop at the last
                                // page.
                                coroutineScope.launch { ScrollToNextPage(pagerState, filteredImages) }
                            },
            ) { PagingButtonContent(imageSwipeConfig, 1)(this) }
        }
    }
}
