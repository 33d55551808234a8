// Stands in for the Usercentrics SDK's key-value and device storages (not served), joined to the
// project's classes of those roles.
package keyvalue

typealias KeyValueStorage = app.storage2.PreferenceStore
typealias DeviceStorage = app.storage2.ConsentStorage
