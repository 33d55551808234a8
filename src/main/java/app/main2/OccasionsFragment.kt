package app.main2

import com.dorravex.android.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.VennNavigator
import app.venn.ImageLoader
import app.venn.WishlistManager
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
    override val shouldShowBottomNav: Boolean
        get() = true

    private val occasionsViewModel: RecommendationsViewModel by viewModels()
    private val wishlistViewModel: WishlistViewModel by viewModels()

    @Inject
    lateinit var wishlistManager: WishlistManager

    @Inject
    lateinit var navigator: VennNavigator

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analyticsTracker: StoryAnalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set after super.onAttach so the base class grid uses the column count from the integer
        // resource.
        gridSpanCount = spanCount
    }

    override fun getScreenName(): String = "Occasions"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is Compose; no XML layout is inflated, so the returned view is just the
        // Compose host.
        return ComposeView(requireContext()).apply {
            setContent {
                OccasionsContent()
            }
        }
    }

}
