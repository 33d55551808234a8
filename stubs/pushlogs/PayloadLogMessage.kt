// Stand-in for the MoEngage push module's log lines of a payload's navigation (not served): the
// step of ApiConfig's resolveDeepLink and parseBundleActions that [id] names.
package pushlogs

import app.events2.ApiConfig

class PayloadLogMessage(@Suppress("UNUSED_PARAMETER") handler: ApiConfig, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> "PushBase_8.3.0_RedirectionHandler getNavigationAction() : "
        1 -> "PushBase_8.3.0_RedirectionHandler getNavigationAction() : has action list"
        2 -> "PushBase_8.3.0_RedirectionHandler getNavigationAction() : no action list, reading the url"
        3 -> "PushBase_8.3.0_RedirectionHandler getNavigationAction() : "
        else -> "PushBase_8.3.0_RedirectionHandler getNavigationActionFromActions() : "
    }
}
