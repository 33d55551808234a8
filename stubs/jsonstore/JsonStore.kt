// Stands in for the Usercentrics SDK's JSON store over the key-value store (not served by any registry), joined to the project's class of that role.
package jsonstore

typealias JsonStore = app.location.LocationCacheHolder
