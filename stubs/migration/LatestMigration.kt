// Stands in for the Usercentrics SDK's migration to the latest storage version (the language files) (not served by any registry), joined to the project's class of that role.
package migration

typealias LatestMigration = tasks.LanguageFileMigrationTask
