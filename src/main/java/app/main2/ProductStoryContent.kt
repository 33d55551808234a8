/*
 * Draws a product story screen in Compose from the fragment's recommendations flow. While the
 * flow's value is not Ready, a centered loading indicator is shown. Once it is Ready, a horizontal
 * pager swipes between products, and each product keeps its own image pager state. A thumbnail
 * row, vertical image bars, a progress label and a recommendations overlay all read the current
 * product page and that product's current image. Any mode other than 0 wraps a mode-0 instance in
 * VennTheme, so the drawing code always runs inside that theme.
 */
package app.main2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.theme.VennTheme
import loading.LoadingIndicator
import app.ui.label.ThemedLabel
import app.util.formatPageNumber
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.story.StoryProgressSource
import kotlinx.coroutines.launch

/**
 * Function object whose mode picks between drawing the story directly (0) and wrapping it in the
 * theme (anything else).
 */
class ProductStoryContent(val mode: Int, val viewModel: OccasionsFragment) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        when(mode) {
            0 -> {
                // May be null when no story theme exists for this style, and then the overlay is
                // skipped and the labels get a null theme.
                val theme = viewModel.vennConfig.getThemeConfig().storyTheme[VennStyles.Hypatia]
                // Shared flag that starts false and is passed to StoryPage and the overlay.
                val appeared = remember {
                    mutableStateOf(false)
                }
                // Sets the flag to true once the first composition has run. Keying on the flag
                // relaunches it once when the flag flips, which leaves it at true.
                LaunchedEffect(appeared.value) {
                    appeared.value = true
                }
                // Reading the collected state here makes this block recompose on every new
                // emission of the flow.
                val uiStateState = viewModel.recommendationsViewModel.recommendationsFlow.collectAsState().value
                when(uiStateState) {
                    is Ready -> {
                        val products = uiStateState.products
                        val recommendationsMap = uiStateState.recommendationsMap
                        // The page count lambda reads products.size on each query, so the count
                        // always matches the list in the current Ready value.
                        val pagerState = rememberPagerState(pageCount = { products.size })
                        // One image pager per product, created once
                        val imagePagerStates = remember { ArrayList<PagerState>() }
                        // Filled only while empty, so each image pager state survives
                        // recomposition and keeps its page. Entry i belongs to products[i].
                        if(imagePagerStates.isEmpty()) {
                            products.forEach { productState ->
                                imagePagerStates.add(
                                    PagerState(
                                        currentPage = 0,
                                        currentPageOffsetFraction = 0f,
                                        pageCount = { productState.product?.images?.size ?: 0 }
                                    )
                                )
                            }
                        }
                        // An empty product list draws nothing at all, with no pager and no loading
                        // indicator.
                        if(products.isNotEmpty()) {
                            // This call runs again on every recomposition of this block, including
                            // each time the product page changes.
                            var product = products[pagerState.currentPage]
                            viewModel.recommendationsViewModel.ensureRecommendationLoaded(product)
                            Box(modifier = Modifier.fillMaxSize()) {
                                HorizontalPager(state = pagerState) { page ->
                                    StoryPage(imagePagerStates[page], products[page], appeared)
                                }
                                // The scope is tied to this composition and runs the animated
                                // scroll started by a thumbnail click.
                                val coroutineScope = rememberCoroutineScope()
                                LazyRow(
                                    modifier = Modifier.align(Alignment.TopCenter).padding(top = 16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                                ) {
                                    // One thumbnail per product, marked selected when its index
                                    // equals the current product page.
                                    items(products.size) { index ->
                                        StoryThumbnail(
                                            productState = products[index],
                                            selected = index == pagerState.currentPage,
                                            theme = theme,
                                            onClick = {
                                                coroutineScope.launch { pagerState.animateScrollToPage(index) }
                                            }
                                        )
                                    }
                                }
                                // Vertical progress bars for the images of the current product
                                Column(
                                    modifier = Modifier.align(Alignment.CenterEnd).padding(16.dp).height(200.dp)
                                ) {
                                    // One bar per image of the current product, each with weight
                                    // 1f, so 4 images give four 50dp bars in the 200dp column. The
                                    // bar for the current image is dark gray and the others are
                                    // light gray. Zero images leave the column empty.
                                    for (index in 0 until imagePagerStates[pagerState.currentPage].pageCount) {
                                        if (index == imagePagerStates[pagerState.currentPage].currentPage) {
                                            Box(
                                                Modifier.weight(1f).width(2.dp)
                                                    .background(Color.DarkGray, RectangleShape)
                                            )
                                        } else {
                                            Box(
                                                Modifier.weight(1f).width(2.dp)
                                                    .background(Color.LightGray, RectangleShape)
                                            )
                                        }
                                    }
                                }
                                Column(modifier = Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                                    val progressOptions = theme?.progress?.options
                                    // Falls back to the fixed label when there are no options or
                                    // showProgressLabel is null or false.
                                    if (progressOptions == null || progressOptions.showProgressLabel != true) {
                                        // The image index is made 1-based and left-padded to two
                                        // digits, so index 2 gives "LOOK 03" and index 9 gives
                                        // "LOOK 10".
                                        ThemedLabel(text = "LOOK " + (imagePagerStates[pagerState.currentPage].currentPage + 1)
                                                .toString().padStart(2, '0'), theme = theme?.title)
                                        ThemedLabel(text = product.productName, theme = theme?.title)
                                    } else {
                                        val showLeadingZeros = progressOptions.showLeadingZeros
                                        // The separator defaults to " / " when the options give
                                        // none.
                                        val progressSeparator = progressOptions.progressSeparator ?: " / "
                                        // The current image number is 1-based, while the total is
                                        // the image count of the current product.
                                        val currentPage = formatPageNumber(
                                            showLeadingZeros,
                                            imagePagerStates[pagerState.currentPage].currentPage + 1
                                        )
                                        val totalPages = formatPageNumber(
                                            showLeadingZeros,
                                            imagePagerStates[pagerState.currentPage].pageCount
                                        )
                                        // With the Template source, each placeholder is replaced
                                        // literally. For formatted values "2" and "5", the
                                        // template "Look ${currentPage} of ${totalPages}" yields
                                        // "Look 2 of 5". The default template gives the same text
                                        // as plain concatenation.
                                        val progressLabel = if (progressOptions.source == StoryProgressSource.Template) {
                                            val template = progressOptions.template
                                                ?: "\${currentPage}\${progressSeparator}\${totalPages}"
                                            template.replace("\${currentPage}", currentPage)
                                                .replace("\${progressSeparator}", progressSeparator)
                                                .replace("\${totalPages}", totalPages)
                                        } else {
                                            // For any other source the label is plain
                                            // concatenation, e.g. "2" + " / " + "5".
                                            currentPage + progressSeparator + totalPages
                                        }
                                        ThemedLabel(text = progressLabel, theme = theme?.title)
                                    }
                                    ThemedLabel(text = "", theme = theme?.title)
                                }
                                // The overlay is drawn only when a story theme was found.
                                if (theme != null) {
                                    // The map is keyed by product id and holds one list per image
                                    // index. A missing product entry or an out-of-range image
                                    // index yields an empty list.
                                    val recommendations = recommendationsMap[products[pagerState.currentPage].id]
                                        ?.getOrNull(imagePagerStates[pagerState.currentPage].currentPage)
                                        ?: emptyList()
                                    // This is null when the product, its images, or the entry at
                                    // the current image index is missing.
                                    val imageConfig = product.product?.images
                                        ?.getOrNull(imagePagerStates[pagerState.currentPage].currentPage)
                                    // Wishlist and quantity callbacks go to the recommendations
                                    // view model, while product, bag and share clicks go to the
                                    // fragment. The quantity picker opens through the navigator.
                                    StoryProductOverlay(
                                        Modifier.align(Alignment.BottomEnd).heightIn(max = 400.dp),
                                        recommendations,
                                        viewModel.vennConfig,
                                        imageConfig,
                                        theme,
                                        appeared,
                                        product,
                                        viewModel.recommendationsViewModel,
                                        viewModel.navigator,
                                        imagePagerStates[pagerState.currentPage].currentPage,
                                        viewModel.recommendationsViewModel::onAddToWishlistClicked,
                                        { viewModel.onProductClicked(it) },
                                        { viewModel.onAddToBagClicked(it) },
                                        viewModel.recommendationsViewModel::onQuantityUpdated,
                                        { viewModel.onShareClicked(it) },
                                        viewModel.navigator::showQuantityPicker
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        // Every state other than Ready shows a centered loading indicator in the
                        // theme's loading color.
                        Box(modifier = Modifier.fillMaxSize()) {
                            LoadingIndicator(
                                Modifier.align(Alignment.Center),
                                viewModel.vennConfig.getThemeConfig().loadingIndicatorColor.color
                            )
                        }
                    }
                }
            }
            else -> {
                // Builds a fresh mode-0 instance inside VennTheme and invokes it at once.
                VennTheme(viewModel.vennConfig, viewModel.imageLoader, true) {
                    ProductStoryContent(0, viewModel)()
                }
            }
        }
    }
}
