/*
 * Routes one review load result into the view model. A success with non-null data stores the
 * reviews in the UI state and then prunes review modules against them, and a failure prunes with
 * null.
 */
package app.productpage

import app.result.AuthEventSuccess
import app.result.Failure
import com.dorravex.model.api.product.JudgeMeResponse

internal class JudgeMeResponseCollector(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke(t: Any?) {
        // A success whose data is null does nothing. Null itself, or any other type, reaches the
        // throw.
        when (t) {
            is AuthEventSuccess<*> -> (t.data as JudgeMeResponse?)?.let { reviews ->
                viewModel.updateUiState { it.copy(data = it.data.copy(judgeMeResponseState = reviews)) }
                viewModel.removeReviewModules(reviews)
            }
            is Failure -> viewModel.removeReviewModules(null)
            else -> throw IllegalStateException("Unexpected review load result: $t")
        }
    }
}
