/*
 * Hosts a product list screen in a Compose view. The fragment reads its ProductListFragmentOptions
 * from the arguments and passes them, together with the fragment-scoped view model, the injected
 * button linker and the add-to-basket handler, to ProductListScreen. Each navigation callback of
 * that screen becomes a call on the injected navigator. Injected fields must be set before the
 * content is composed, since ScreenContent reads them.
 */
package app.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.basket2.AddToBasketResultHandler
import app.navigation.VennNavigator
import app.presentation.IViewPresenterFactory
import app.theme.mapping.Router
import javax.inject.Inject
import androidx.compose.runtime.Composable
import app.basket3.SelectedTab
import app.dispatch.LambdaDispatcher
import app.productcard.ProductListFragmentOptions
import config.ButtonLinker

/**
 * Product list screen that renders its UI with Compose, keeps the bottom navigation shown and
 * reports itself to screen tracking as "productList".
 */
class ProductListFragment : ProductListBaseFragment() {

    /**
     * These are injected lateinit fields, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: VennNavigator
    @Inject
    lateinit var presenterFactory: IViewPresenterFactory
    @Inject
    lateinit var analyticsHelper: AddToBasketResultHandler
    @Inject
    lateinit var buttonLinker: ButtonLinker

    /**
     * The view model is created on first read, with this fragment as the ViewModelStoreOwner, so
     * the same instance survives configuration changes while the fragment lives.
     */
    val viewModel: ProductListViewModel by lazy { ViewModelProvider(this)[ProductListViewModel::class.java] }

    override fun shouldShowBottomNav() = true

    override fun getScreenName() = "productList"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View  = ComposeView(requireContext())
        .apply { setContent {
            ScreenContent()
        }}

    // Exposes the injected navigator through its router interface.
    fun navigator(): Router = router

    /**
     * The product list for this fragment's options (argument PLP_OPTIONS); every destination opens
     * through the navigator (filter and sort as its filter and sort screens).
     */
    @Composable
    private fun ScreenContent() {
        // This fails fast: requireArguments throws when the fragment has no arguments, and
        // requireNotNull throws when PLP_OPTIONS is absent.
        val options = requireNotNull(requireArguments().getParcelable<ProductListFragmentOptions>("PLP_OPTIONS"))
        // These are two-string callables onto the navigator's goToFilter and goToSort, invoked
        // below with a category id and a query.
        val goToFilter = LambdaDispatcher(2, router, VennNavigator::class.java, "goToFilter", "goToFilter(Ljava/lang/String;Ljava/lang/String;)V", 0, 6)
        val goToSort = LambdaDispatcher(2, router, VennNavigator::class.java, "goToSort", "goToSort(Ljava/lang/String;Ljava/lang/String;)V", 0, 7)
        // The filter and sort handlers drop their second argument, and a null tab opens the Basket
        // tab.
        ProductListScreen(
            viewModel = viewModel,
            buttonLinker = buttonLinker,
            fragmentOptions = options,
            addToBasketViewUtil = analyticsHelper,
            onBackClicked = { router.goBack() },
            goToFilter = { filter, _ -> goToFilter(filter.categoryId, filter.query) },
            goToShop = { router.showShopContainer(0, false, false, false, null, true) },
            goToBasketOrWishlist = { tab -> router.showBasketWishlist(tab ?: SelectedTab.Basket, null, true) },
            goToSort = { sort, _ -> goToSort(sort.categoryId, sort.query) },
            goToProductList = { router.showCategoryProducts(it.categoryId, null) },
            goToProduct = { router.showProductDetail(it.productId) },
            goToChooseProductBundle = { router.showProductBundle(it.productId) },
            goToQuickAdd = { router.showQuickAdd(it.productId) },
            goToRestockNotification = { router.showRestockNotification(it.productId) },
            onNumberPickerClicked = { router.showQuantityPicker(it) },
        )
    }
}
