// Stands in for the Usercentrics SDK's typed store under the name the service locator casts it to (its kind 21) (not served by any registry), joined to the project's class of that role.
package labels

typealias LabelProvider = location.LocationStore
