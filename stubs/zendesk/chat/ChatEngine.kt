// Stands in for the Zendesk Chat SDK's messaging engine (not served): the engine handed to the
// messaging screen.
package zendesk.chat

class ChatEngine private constructor() {
    companion object {
        @JvmStatic
        fun engine(): ChatEngine = ChatEngine()
    }
}
