package app.main2

import com.dorravex.model.shared.product.ProductState

import com.dorravex.android.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.VennNavigator
import app.analytics.AnalyticsTracker
import app.product2.WishlistViewModel
import app.ui.theme.ApiClient
import config.ButtonLinker
import config.VennConfig
import javax.inject.Inject

/**
 * Fragment showing the products of the occasions category.
 */
class OccasionsFragment : HiltFragmentBaseAlt() {

    /**
     * Read lazily because resources are only reachable once the fragment is attached, and the
     * first access comes from onAttach.
     */
    private val spanCount: Int by lazy { resources.getInteger(R.integer.product_grid_count) }
    override fun shouldShowBottomNav(): Boolean = true

    val recommendationsViewModel: RecommendationsViewModel by viewModels()
    private val wishlistViewModel: WishlistViewModel by viewModels()

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var navigator: VennNavigator

    @Inject
    lateinit var imageLoader: ApiClient

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set after super.onAttach so the base class reads the value from the integer resource
        // (the base's selected tab id, as the other root fragments set it here).
        selectedTabId = spanCount
    }

    override fun getScreenName(): String = "Occasions"

    /** The story's product opens its product screen. */
    fun onProductClicked(product: ProductState) = ProductDetailsClickHandler(this)(product)

    /** The story's bag button opens quick add for the product. */
    fun onAddToBagClicked(product: ProductState) = ProductClickHandler(this)(product)

    /** The story's share button shares the product's link. */
    fun onShareClicked(product: ProductState) = navigator.shareLink(product.productUrl)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is Compose; no XML layout is inflated, so the returned view is just the
        // Compose host.
        return ComposeView(requireContext()).apply {
            setContent {
                ProductStoryContent(1, this@OccasionsFragment)()
            }
        }
    }

}
