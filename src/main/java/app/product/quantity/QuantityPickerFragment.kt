package app.product.quantity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bottom sheet for choosing a basket quantity; it reads its product from the fragment arguments
 * and edits quantity through QuantityPickerViewModel.
 */
class QuantityPickerFragment : InjectedFragment() {
    private val shouldShow: Boolean = true
    private val viewModel by lazy { ViewModelProvider(this)[QuantityPickerViewModel::class.java] }
    private val productArgs by lazy { requireArguments() }

    override fun shouldExpandOnOpen(): Boolean = shouldShow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the product and its basket line (ProductLaunchBlock) for the ids the router handed
        // in, once per sheet.
        val load = ProductLaunchBlock(ArgumentStringReader(this, 0)() as String?, ArgumentStringReader(this, 1)() as String?, null, viewModel)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = load as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The sheet can't be dragged away, so it closes through the composable's dismiss callbacks.
     */
    override fun isDraggable(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView =
            ComposeView(requireContext()).apply {
                setContent {
                    // State-loss-tolerant dismissal lets the sheet close even after the host has
                    // saved its state.
                    QuantityPickerContent(viewModel = viewModel, onDismiss = { dismissAllowingStateLoss() })
                }
            }

        return rootView
    }
}
