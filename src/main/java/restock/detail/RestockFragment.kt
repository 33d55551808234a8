/*
 * Shows the restock tray for one product as a draggable dialog that stays collapsed on open. In
 * onCreate, the product id read from the arguments goes to RestockViewModel, which starts the
 * product load. onCreateView then hosts RestockScreen in a ComposeView and hands it the view
 * model's state flow and this fragment. RenderModules draws the variation selector modules from a
 * config list.
 */
package restock.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.RestockTrayTheme
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import app.onboarding.DeferredArgument
import config.VennConfig
import app.product.ui3.SingleVariationSelectorModule
import javax.inject.Inject

class RestockFragment : InjectableDialogFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    override fun isDraggable(): Boolean = true

    override fun shouldExpandOnOpen(): Boolean = false

    /**
     * Resolved lazily on first use in onCreate; the cast throws if the argument is not a String.
     */
    private val productId: String by lazy { DeferredArgument(this, 1).invoke() as String }

    val viewModel: RestockViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts the fetch; results arrive through viewModel.state rather than being returned.
        viewModel.onCreate(productId)
    }

    @Composable
    fun RenderModules(
        theme: RestockTrayTheme?,
        productState: ProductState,
        modules: ArrayList<ModuleConfig>,
        selectedVariationProvider: (ProductVariationState) -> Unit
    ) {
        modules.forEach { moduleConfig ->
            when (moduleConfig.moduleType) {
                // Only these two module types are drawn; every other type in the list is skipped.
                ModuleType.VSingleVariationSelector, ModuleType.VOptionsSelector -> {
                    // Works on a copy, so the caller's config list is left unchanged.
                    val moduleConfig = moduleConfig.copy(
                        androidAttributesConfig = AndroidAttributesConfig(false, true)
                    )

                    val variationTheme = theme?.singleVariationSelector

                    // Remembered per provider, so recompositions pass the same lambda until a
                    // different provider arrives.
                    val selectedVariationProvider = remember(selectedVariationProvider) {
                        { variation: ProductVariationState -> selectedVariationProvider(variation) }
                    }
                    // Created once and kept across recompositions.
                    val noOpCallback = remember { { _: Any? -> } }

                    // Variation selector module, rendered editable and without a layout coordinates provider
                    SingleVariationSelectorModule(
                        moduleConfig,
                        true,
                        productState,
                        variationTheme,
                        null,
                        selectedVariationProvider,
                        noOpCallback
                    )
                }

                else -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            RestockScreen(viewModel.state, this@RestockFragment)
        }
    }

}
