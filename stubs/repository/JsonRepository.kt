// Stands in for the Usercentrics SDK's settings JSON repository (not served by any registry), joined to the project's class of that role.
package repository

typealias JsonRepository = flow.SettingsRepository
