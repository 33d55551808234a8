// Stands in for the Usercentrics SDK's settings orchestrator under the name the service locator casts it to (its kind 28) (not served by any registry), joined to the project's class of that role.
package startup

typealias StartupService = orchestration.SettingsOrchestrator
