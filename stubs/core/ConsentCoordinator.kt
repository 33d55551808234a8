// Stands in for the Usercentrics SDK's consent coordinator (not served by any registry): it keeps the parts the service locator hands it.
package core

class ConsentCoordinator(
    val logger: Any?,
    val settingsLoader: Any?,
    val deviceStorage: Any?,
    val settingsService: Any?,
    val typedStore: Any?,
    val configService: Any?,
    val serviceAdapter: Any?,
    val dispatcher: Any?,
    val eventQueue: Any?,
    val orchestrator: Any?,
)
