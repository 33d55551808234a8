/*
 * Pushes the given startup event into the view model's event flow.
 */
package app.startup2

class EmitFlowValue(private val store: StartupViewModel, private val block: StartupEvent,) {
    suspend operator fun invoke() {
        store.eventFlow.emit(block)
    }
}
