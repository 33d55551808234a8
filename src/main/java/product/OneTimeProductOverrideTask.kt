package product

import app.productpage.ProductPageViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The subscription selector's one-time purchase product: fetches the product with id
 * [oneTimeProductOverride] through [viewModel]'s product lookup and hands its state to
 * [onProduct]; a failed fetch hands nothing. [continuation] is unused (always null).
 */
internal class OneTimeProductOverrideTask(
    private val viewModel: ProductPageViewModel,
    private val oneTimeProductOverride: String,
    private val onProduct: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val product = viewModel.productDetailsRepository.fetchProductFlow(oneTimeProductOverride).first().getOrNull() ?: return
        onProduct(viewModel.productStateMapper.buildProductState(product))
    }
}
