/*
 * Supplies fixed log text for the steps of notification redirection, chosen by an index fixed at
 * construction. No text is built until invoke is called.
 */
package pushbase.handlers

import pushbase.redirect.RedirectionHandler
import kotlin.jvm.internal.Lambda

class RedirectionHandlerMessage(private val handler: RedirectionHandler, private val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            // Indices 0 to 4 describe handling of non-default click actions. Indices 0 and 2
            // differ only by a trailing period. Indices 5 to 8 describe default redirection steps.
            // Any other index falls back to the bare onHandleRedirection prefix.
            0 -> return "PushBase_8.3.0_RedirectionHandler handleNonDefaultClickAction() : Not a valid action"
            1 -> return "PushBase_8.3.0_RedirectionHandler handleNonDefaultClickAction() : Web View Disabled"
            2 -> return "PushBase_8.3.0_RedirectionHandler handleNonDefaultClickAction() : Not a valid action."
            3 -> return "PushBase_8.3.0_RedirectionHandler handleNonDefaultClickAction() : synthesizing back-stack"
            4 -> return "PushBase_8.3.0_RedirectionHandler handleNonDefaultClickAction() : "
            5 -> return "PushBase_8.3.0_RedirectionHandler onHandleRedirection() : Will redirect user"
            6 -> return "PushBase_8.3.0_RedirectionHandler onHandleRedirection() : Processing default notification click"
            7 -> return "PushBase_8.3.0_RedirectionHandler onHandleRedirection() : Will inflate deeplink"
            8 -> return "PushBase_8.3.0_RedirectionHandler onHandleRedirection() : building back-stack"
            else -> return "PushBase_8.3.0_RedirectionHandler onHandleRedirection() : "
        }
    }
}
