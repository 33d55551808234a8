// Stands in for the Usercentrics SDK's initialization service under the name the service locator casts it to (its kind 9) (not served by any registry), joined to the project's class of that role.
package translations

typealias Translations = initialization.InitializationService
