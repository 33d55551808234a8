// Stands in for the Usercentrics SDK's typed store over the JSON store (not served by any registry), joined to the project's class of that role.
package typedstore

typealias TypedStore = location.LocationStore
