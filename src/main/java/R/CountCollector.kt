package R

import app.state.AddressFieldType

// Saves the current index and offset of the controller as a list.
object CountCollector : (AddressFieldType, ChatController) -> Any {
    override fun invoke(scope: AddressFieldType, controller: ChatController): Any {
        // Index comes first, offset second; restoring must read the list in that order.
        return listOf(controller.position.index.intValue, controller.position.offset.intValue)
    }
}
