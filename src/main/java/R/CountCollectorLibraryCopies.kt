package R

// Compose foundation's LazyListState saver (the save lambda: first visible item index and
// scroll offset).
// Nothing in the project builds CountCollector; this file reaches the library's non-public parts
// under the minified build's names, so it stays out of the build. The class is kept as it
// stood, under its own name (this file is never compiled); CountCollector is left as a shell
// that throws.


import app.state.AddressFieldType

// Saves the current index and offset of the controller as a list.
object CountCollector : (AddressFieldType, ChatController) -> Any {
    override fun invoke(scope: AddressFieldType, controller: ChatController): Any {
        // Index comes first, offset second; restoring must read the list in that order.
        return listOf(controller.position.index.intValue, controller.position.offset.intValue)
    }
}
