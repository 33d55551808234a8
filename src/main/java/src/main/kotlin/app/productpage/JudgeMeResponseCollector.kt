package app.productpage

internal class JudgeMeResponseCollector(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke(t: Any?) {
        // The response is ignored, so review modules always become null.
        viewModel.removeReviewModules(null)
    }
}
