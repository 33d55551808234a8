package app.collection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.flow.collect.WishlistRepository
import app.main2.StoryPage
import app.network.VennEndpoint
import app.productcard.ProductStateMapper
import app.productpage.ProductPageViewModel
import app.theme.mapping.Router
import config.VennConfig
import config.ButtonLinker
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.story.StoryTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The product story screen (argument PRODUCT_ID): the story's products act through
 * [storyViewModel], the [router] and the [buttonLinker] (see [StoryProductActions]).
 */
@AndroidEntryPoint
class StoryFragment : Fragment() {
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var buttonLinker: ButtonLinker

    val storyViewModel: ProductStoryViewModel by viewModels(CapturedValueFunction(this, 0))

    @Inject
    lateinit var vennConfig: VennConfig

    /** The story's collection products: fetched by handle, marked against the wishlist. */
    @Inject
    lateinit var productsEndpoint: VennEndpoint

    @Inject
    lateinit var wishlistRepository: WishlistRepository

    @Inject
    lateinit var productStateMapper: ProductStateMapper

    /** The story's own product (PRODUCT_ID), loaded and bought as on the product page. */
    internal val productViewModel: ProductPageViewModel by viewModels()

    /**
     * The story of [product] (the page's product, tagged "venn-product-story" or "venn-story"): its
     * images as full-screen story pages and, at their foot while [productsVisible] is set, the
     * story's [products] row ([StoryProductsVisibility], which takes the six card callbacks in
     * this order).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    internal fun StoryContent(
        product: ProductState?,
        theme: StoryTheme,
        products: State<List<Any?>>,
        productsVisible: MutableState<Any?>,
        onProductSelected: (Any?) -> Unit,
        onOptionSelected: (Any?) -> Unit,
        onWishlistClicked: (Any?) -> Unit,
        onQuantityUpdated: (Any?, Any?) -> Unit,
        onAddToCart: (Any?) -> Unit,
        onNumberPicker: (Any?) -> Unit,
    ) {
        val appeared = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { appeared.value = true }
        val pointerScope = remember { mutableFloatStateOf(0f) }
        Box(Modifier.fillMaxSize()) {
            if (product != null) {
                val pagerState = rememberPagerState { product.imagesUrl.size.coerceAtLeast(1) }
                StoryPage(pagerState, product, appeared)
            }
            AnimatedVisibility(
                visible = productsVisible.value == true,
                modifier = Modifier.align(Alignment.BottomCenter),
                content = StoryProductsVisibility(
                    products.value.filterIsInstance<ProductState>(), theme, productsVisible as MutableState<Boolean>,
                    Modifier, vennConfig, this@StoryFragment, onProductSelected, onOptionSelected, onWishlistClicked,
                    onQuantityUpdated, onAddToCart, onNumberPicker, pointerScope,
                ) as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        }
    }
}
