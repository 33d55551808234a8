// Stands in for the Usercentrics SDK's storage migration step (not served by any registry), joined to the project's class of that role.
package migration

typealias Migration = tasks.StorageTask
