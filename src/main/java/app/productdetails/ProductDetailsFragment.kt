package app.productdetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import config.ButtonLinker
import javax.inject.Inject

/** The product details screen; its arguments carry the shown product's "PRODUCT_ID". */
class ProductDetailsFragment : Fragment() {

    @Inject
    lateinit var buttonLinker: ButtonLinker

    /** Built by the activity's view-model factory, which knows its dependencies. */
    val viewModel: ProductDetailsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
}
