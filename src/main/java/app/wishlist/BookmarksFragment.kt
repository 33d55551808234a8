/*
 * Displays the bookmark list screen. onCreateView inflates and stores the binding that
 * onViewCreated then relies on, so the view must exist before any binding access. onViewCreated
 * sets up the toolbar from the "toolbar" argument. It then collects bookmarks from the repository
 * while the lifecycle is at least STARTED, and on each emission switches between the list, a plain
 * empty text and a themed empty state. Row wishlist clicks hand the product to
 * ProductWishlistStarter, which reaches the injected repository through this fragment.
 */
package app.wishlist

import com.dorravex.android.R

import id.BookmarkAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.theme.mapping.FragmentStyle
import app.ui.binding.AddressDetailBinding
import config.ButtonLinker
import config.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.flow.collect.WishlistRepository
import app.util.dpToPx

@AndroidEntryPoint
class BookmarksFragment : HiltBookmarkFragment() {
    /**
     * Left non-private so ProductWishlistStarter can call toggleBookmark through the fragment.
     */
    @Inject lateinit var wishlistRepository: WishlistRepository
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var configProvider: ButtonLinker
    lateinit var binding: AddressDetailBinding

    private val title: String? by lazy { arguments?.getString("title") }
    /**
     * Defaults to the NO_NAV constant name, which takes the branch that hides both the app bar and
     * the title bar.
     */
    private val toolbarMode: String by lazy { arguments?.getString("toolbar") ?: FragmentStyle.NO_NAV.name }
    /**
     * Created with the fragment rather than with the view, so it outlives view recreation; each
     * emission overwrites its bookmarks and its click callback.
     */
    private val bookmarkAdapter: BookmarkAdapter = BookmarkAdapter()

    /**
     * Shows the bar when arguments are null or lack the key.
     */
    override fun shouldShowBottomNav(): Boolean = arguments?.getBoolean("SHOW_NAV_BAR", true) ?: true

    override fun getScreenName(): String = "bookmarks"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        val binding = AddressDetailBinding.inflateBookmarks(LayoutInflater.from(requireContext()), container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empty-state content; made visible by the bookmarks collector when a themed empty state exists
        binding.composeRegion.setContent {
            BookmarksEmptyState(vennConfig = vennConfig, buttonLinker = configProvider)
        }

        // Navigation mode
        val mode = FragmentStyle.valueOf(toolbarMode)
        // valueOf throws IllegalArgumentException if the argument names no FragmentStyle constant.
        when (mode) {
            FragmentStyle.ROUNDED -> {
                binding.toolbar.run {
                    setNavigationIcon(R.drawable.ic_round_back)
                    setNavigationOnClickListener { findNavController().navigateUp() }
                }
            }
            FragmentStyle.NORMAL -> {
                binding.toolbar.run {
                    navigationIcon = null
                    setNavigationOnClickListener(null)
                }
            }
            else -> {
                binding.appBarLayout.isVisible = false
                binding.titleBarLayout.isVisible = false
            }
        }

        // Title
        binding.titleText.text = title ?: getString(R.string.empty_product_label)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches STARTED and is cancelled when it
            // falls below that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                wishlistRepository.getBookmarks()
                    .collectLatest { bookmarks ->
                        binding.progressBar.isGone = true
                        val isBookmarkEmpty = bookmarks.isEmpty()
                        // Exactly one empty view shows for an empty list: this text when no themed
                        // emptyState is configured, otherwise the Compose region below. A
                        // non-empty list hides both and shows the recycler.
                        val showEmptyText = isBookmarkEmpty && vennConfig.themeConfig.basketWishlistTheme?.wishlistConfig?.emptyState == null
                        binding.emptyText.isVisible = showEmptyText
                        val showEmptyState = isBookmarkEmpty && vennConfig.themeConfig.basketWishlistTheme?.wishlistConfig?.emptyState != null
                        binding.composeRegion.isVisible = showEmptyState
                        binding.recyclerView.isVisible = !isBookmarkEmpty
                        bookmarkAdapter.run {
                            this.bookmarks = bookmarks
                            // Launched in the view lifecycle scope, so a suspended starter is
                            // cancelled when the view is destroyed.
                            onWishlistClick = { product ->
                                viewLifecycleOwner.lifecycleScope.launch {
                                    ProductWishlistStarter(this@BookmarksFragment, product).start()
                                }
                            }
                        }
                    }
            }
        }

        // Recycler view
        binding.recyclerView.run {
            // Eight dp on every side unless fullWidthProductList is set.
            setPadding(
                (if (vennConfig.infoConfig.fullWidthProductList) 0 else 8.dpToPx()),
                (if (vennConfig.infoConfig.fullWidthProductList) 0 else 8.dpToPx()),
                (if (vennConfig.infoConfig.fullWidthProductList) 0 else 8.dpToPx()),
                (if (vennConfig.infoConfig.fullWidthProductList) 0 else 8.dpToPx())
            )
            adapter = bookmarkAdapter
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // The app bar shows as lifted while the list is scrolled away from its top.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        binding.appBarLayout.isLifted = recyclerView.canScrollVertically(-1)
                    }
                }
            )
            // Runs after the earlier setPadding, so the padding that remains is 0 horizontally and
            // 16dp vertically.
            setPadding(0, 16.dpToPx(), 0, 16.dpToPx())
        }
    }

}
