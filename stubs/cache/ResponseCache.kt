// Stands in for the Usercentrics SDK's response cache (the ETag store of the loaded JSON) (not served by any registry), joined to the project's class of that role.
package cache

typealias ResponseCache = app.etags.EtagStore
