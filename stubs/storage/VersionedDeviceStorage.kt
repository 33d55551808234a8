// Stands in for the Usercentrics SDK's versioned device storage (not served by any registry), joined to the project's class of that role.
package storage

typealias VersionedDeviceStorage = app.storage2.ConsentStorage
