// Stands in for the Usercentrics SDK's numbered migration steps (not served by any registry), joined to the project's class of that role.
package migration

typealias VersionMigration = tasks.StorageMigrationTask
