package app.inbox2

import app.logging.SdkLogger

// Kind 0 supplies the log message; any other kind instantiates the inbox UI handler by reflection and logs when that fails.
class InboxLoadLambda(val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when(kind) {
        0 -> { "Core_InboxUIManager loadHandler() : InboxUI module not found" }
        else -> {
            // Failure to load or instantiate the class is caught and logged; null is then
            // returned.
            val result = runCatching {
                val handlerClass = Class.forName("com.moengage.inbox.ui.internal.InboxUIHandlerImpl")
                handlerClass.newInstance()
            }.onFailure {
                // MODULE_MISSING supplies the message text lazily, only when the log call
                // evaluates it.
                SdkLogger.print(3, message = MODULE_MISSING)
            }
            // Returns the handler instance, or null when it could not be created.
            result.getOrNull()
        }
    }

    companion object {
        @JvmField
        val MODULE_MISSING = InboxLoadLambda(0)

        @JvmField
        val LOAD_HANDLER = InboxLoadLambda(1)
    }
}
