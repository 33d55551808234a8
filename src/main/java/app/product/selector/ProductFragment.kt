/*
 * Hosts a Compose variation selector for one product. onCreate asks the view model to load the
 * product named by the productId argument. onCreateView returns a ComposeView that renders
 * ProductVariationContent in mode 1, which reads the injected vennConfig.
 */
package app.product.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.basket2.AddToBasketResultHandler
import config.VennConfig
import app.navigation.VennNavigator
import javax.inject.Inject
import timber.log.Timber

/**
 * Sheet that shows the variation selector tray for a single product.
 */
class ProductFragment : InjectableFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultHandler
    /**
     * The value is read lazily on first access, and a missing arguments bundle or key yields null.
     */
    private val productId: String? by lazy { arguments?.getString("productId") }

    override fun isDraggable(): Boolean {
        return fullScreen
    }

    override fun shouldExpandOnOpen(): Boolean {
        return false
    }

    val viewModel: ProductPageViewModel by viewModels()

    val fullScreen: Boolean = true

    @Inject
    lateinit var presenter: VennNavigator


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a productId nothing is loaded and only an error is logged.
        productId?.let { id ->
            viewModel.loadProduct(id)
        } ?: Timber.tag(ProductFragment::class.java.simpleName).e("Expected categoryId by received null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ProductVariationContent(this@ProductFragment, 1)
            }
        }
    }

}
