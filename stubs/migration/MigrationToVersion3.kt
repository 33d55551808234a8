// Stands in for the Usercentrics SDK's migration to storage version 3 (nothing to move) (not served by any registry), joined to the project's class of that role.
package migration

typealias MigrationToVersion3 = tasks.ConcreteTask
