package app.collection

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.flow.collect.WishlistRepository
import app.network.VennEndpoint
import app.productcard.ProductStateMapper
import app.productpage.ProductPageViewModel
import app.theme.mapping.Router
import config.VennConfig
import config.ButtonLinker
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
}
