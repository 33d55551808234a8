// Stands in for the Usercentrics SDK's settings orchestrator (not served by any registry): a part the service locator builds; it keeps what it is given.
package orchestration

class SettingsOrchestrator(
    val container: Any?,
)
