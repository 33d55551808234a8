/*
 * Emits an action into the view model's actionEvents shared flow.
 */
package app.data.loaders

internal suspend fun PageViewModel.pageEmitCoroutine(action: Function1<*, *>) {
    actionEvents.emit(action)
}
