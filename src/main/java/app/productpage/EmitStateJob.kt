/*
 * Passes the given action string on to the view model's message events.
 */
package app.productpage

internal suspend fun EmitStateJob(
    viewModel: ProductPageViewModel,
    action: String
) {
    viewModel.messageEvents.emit(action)
}
