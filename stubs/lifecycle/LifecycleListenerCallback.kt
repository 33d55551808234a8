// Stands in for the Usercentrics SDK's lifecycle callback (not served by any registry): a part the service locator builds; it keeps what it is given.
package lifecycle

class LifecycleListenerCallback(
    val sessionService: Any?,
    val settingsOrchestrator: Any?,
)
