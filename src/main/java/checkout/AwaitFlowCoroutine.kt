/*
 * Suspends on the view model's checkout service awaitFlow call and returns whatever it yields.
 */
package checkout

internal class AwaitFlowCoroutine(
    private val viewModel: CheckoutViewModel
) {
    suspend operator fun invoke() = viewModel.checkoutService.awaitFlow()
}
