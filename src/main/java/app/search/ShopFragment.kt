/*
 * Fragment that hosts the shop search screen in a ComposeView. Its arguments are read lazily on
 * first access, and its injected config, navigator and button linker are used by the helper
 * classes in this package. Smart search is switched on in both onCreate and onCreateView when in
 * discover mode or auto-focus, and off in onDestroyView. The composition collects the view model's
 * state and the activity's categories, and runs effects for category selection, delayed focus and
 * category navigation.
 */
package app.search

import com.dorravex.android.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.productlist.ComposableContentLambda
import app.ui.theme.VennTheme
import androidx.fragment.app.viewModels
import app.ui.theme.ApiClient
import config.ButtonLinker
import config.VennConfig
import app.di.ConfigManager
import app.navigation.VennNavigator
import app.productcard.ProductStateMapper
import app.theme.mapping.Router
import app.theme.mapping.FragmentStyle
import app.venn.VennConfigViewModel
import com.dorravex.model.api.Category
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.shop.ShopTheme
import javax.inject.Inject

class ShopFragment : HiltBaseFragment() {
    @Inject
    lateinit var searchHelper: ApiClient

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: VennNavigator

    @Inject
    lateinit var buttonLinker: ButtonLinker

    /**
     * Scoped to this fragment, so its state lives only as long as the fragment.
     */
    private val shopViewModel by viewModels<SearchViewModel>({ this })
    /**
     * Scoped to the activity, so its categories are shared with the activity rather than reloaded
     * per fragment.
     */
    private val searchViewModel by viewModels<VennConfigViewModel>(ownerProducer = {
        requireActivity()
    })
    /**
     * Nullable cast: a missing value gives null, while the non-null Boolean casts below throw on
     * null.
     */
    val selectedIndex by lazy { ArgumentProvider(this, 0).invoke() as Int? }
    val searchText by lazy { ArgumentProvider(this, 1).invoke() as String? }
    val smartSearchEnabled by lazy { ArgumentProvider(this, 6).invoke() as Boolean }
    val discoverFlag by lazy { ArgumentProvider(this, 5).invoke() as Boolean }
    val refreshPending by lazy { ArgumentProvider(this, 6).invoke() as Boolean }
    val isSearchAutoFocus by lazy { ArgumentProvider(this, 7).invoke() as Boolean }
    /** The screen's style (argument BUNDLE_FRAGMENT_STYLE, SearchBar when missing). */
    val fragmentStyle = lazy { ArgumentProvider(this, 3).invoke() as FragmentStyle }

    // Tab bar item to select, when the caller passed one
    private val initialIndex by lazy { ArgumentProvider(this, 2).invoke() as Int? }

    @Inject
    lateinit var searchSettings: ProductStateMapper

    /**
     * Sets selectedTabId before any view exists, so the tab bar can use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedTabId = initialIndex
    }

    /**
     * Discover mode hides the bottom navigation.
     */
    override fun shouldShowBottomNav(): Boolean {
        return !isDiscoverMode()
    }

    override fun getScreenName(): String = "shop"

    /**
     * Placeholder falls back from the theme's search bar text to the config's searchPlaceholder to
     * the search_products string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shopViewModel.updateSmartSearchState(isDiscoverMode() || isSearchAutoFocus)
        val placeholderFromTheme =
            VennStyles.getTheme(
                (vennConfig as ConfigManager).themeConfig.shopTheme,
                (vennConfig as ConfigManager).infoConfig,
                ScreenConfigurations.Shop
            )
                .theme
                ?.navigationBarTheme
                ?.searchBarTheme
                ?.placeholder
                ?.text
        val placeholder = placeholderFromTheme
            ?: (vennConfig as ConfigManager).themeConfig.searchPlaceholder
            ?: getString(R.string.search_products)
        shopViewModel.updateUIState { it.copy(searchPlaceholder = placeholder) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Repeated here because onDestroyView turns smart search off, and a view recreated from
        // the back stack calls onCreateView without onCreate.
        shopViewModel.updateSmartSearchState(isDiscoverMode() || isSearchAutoFocus)
        return ComposeView(requireContext()).apply {
            setContent {
                // The shop screen (ComposableContentLambda's kind 1) in the app theme, reading the
                // view model's state, with the search bar's focus requester.
                val viewState = shopViewModel.uiStateFlow.collectAsState()
                // Remembered once from the first state; later state changes do not update it.
                val columnSize = remember { mutableStateOf(viewState.value.chosenCustomColumnSize) }
                val focusRequester = remember { FocusRequester() }
                // The shop's categories (the activity's menu) go to the page once loaded; the
                // search bar asks for focus when the arguments say so; a tapped category without
                // children opens its products.
                val categories = searchViewModel.categories.collectAsState()
                // Keyed on the list, so selection is re-applied whenever the categories change.
                LaunchedEffect(categories.value) { ApplyCategorySelection(this@ShopFragment, categories).run() }
                // Keyed on Unit, so it runs once each time this content enters composition.
                LaunchedEffect(Unit) { DelayedRefresh(this@ShopFragment, focusRequester).run() }
                // Reruns for each new event; the category id and name are only passed to the
                // router when getContentIfNotHandled gives content.
                LaunchedEffect(viewState.value.navigateToPLP) {
                    (viewState.value.navigateToPLP?.getContentIfNotHandled() as Category?)?.let { router.showCategoryProducts(it.id, it.name) }
                }
                VennTheme(vennConfig, searchHelper) {
                    // Called directly with the current composer.
                    ComposableContentLambda(this@ShopFragment, columnSize, focusRequester, viewState, 1)(currentComposer, 0)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Reset before super so the view model no longer reports smart search once the view is
        // gone.
        shopViewModel.updateSmartSearchState(false)
        super.onDestroyView()
    }

    fun isDiscoverMode(): Boolean {
        return discoverFlag
    }

    fun getNavigator(): VennNavigator {
        return router
    }

    /**
     * Accessors used by the callback and selection helpers, which hold this fragment.
     */
    fun getViewModel(): SearchViewModel {
        return shopViewModel
    }

}
