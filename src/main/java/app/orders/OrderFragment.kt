/*
 * Hosts the order screen as a Compose view inside a Hilt-injected fragment and wraps
 * OrderScreenContent2 in the app theme. Hilt fills the injected fields before the view is created,
 * and OrderScreenContent2 reads them together with the fragment-scoped view model.
 */
package app.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.compose.screens.OrdersViewModel
import config.VennConfig
import config.ButtonLinker
import app.ui.theme.ApiClient
import app.ui.theme.VennTheme
import app.theme.mapping.Router
import app.orders.InjectedFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderFragment : InjectedFragment() {

    val viewModel: OrdersViewModel by viewModels()
    override fun shouldShowBottomNav(): Boolean = true
    override fun getScreenName(): String {
            return "order"
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The app theme's config and icons, which the order's cells, footer and actions read.
            VennTheme(vennConfig, navigator) {
            OrderScreenContent2(this@OrderFragment)()
            }
        }
    }

    override fun onDestroy() {
        // Clearing the selection here means that when the view model outlives this fragment, the
        // next screen composed from it starts with no selected order and so shows the orders list.
        viewModel.updateSelection(null)
        super.onDestroy()
    }

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var navigator: ApiClient
}
