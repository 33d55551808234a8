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

/**
 * Product list screen that renders its UI with Compose, keeps the bottom navigation shown and
 * reports itself to screen tracking as "productList".
 */
class ProductListFragment : ProductListBaseFragment() {

    @Inject
    lateinit var router: VennNavigator
    @Inject
    lateinit var presenterFactory: IViewPresenterFactory
    @Inject
    lateinit var analyticsHelper: AddToBasketResultHandler

    /**
     * Created on first access, so the view model is only built once the fragment needs it and is
     * scoped to this fragment.
     */
    val viewModel: ProductListViewModel by lazy { ViewModelProvider(this)[ProductListViewModel::class.java] }

    override fun shouldShowBottomNav() = true

    override fun getScreenName() = "productList"

    /**
     * The view is a ComposeView built on the fragment's context, so requireContext() throws if
     * called while the fragment is detached.
     */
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
}
