package app.productpage

suspend fun EmitStateJob(
    viewModel: ProductPageViewModel,
    action: (Any?) -> Unit
) {
    // Suspends until the event flow accepts the action.
    viewModel.messageEvents.emit(action)
}
