// Stands in for the Usercentrics SDK's settings service under the name the service locator casts it to (its kind 6) (not served by any registry), joined to the project's class of that role.
package config

typealias ConfigProvider = settings.SettingsService
