// Stand-in for the MoEngage SDK's log lines of Core_DatabaseMigrationHandler (not served): the step [id] names.
package migrationlog

class MigrationLogMessage(@Suppress("UNUSED_PARAMETER") owner: Any?, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> "Core_DatabaseMigrationHandler migrate() : attribute cache done"
        1 -> "Core_DatabaseMigrationHandler migrate() : migrating batches"
        2 -> "Core_DatabaseMigrationHandler migrate() : batches migrated"
        3 -> "Core_DatabaseMigrationHandler migrate() : batch migration failed"
        4 -> "Core_DatabaseMigrationHandler migrate() : migrating data points"
        5 -> "Core_DatabaseMigrationHandler migrate() : data points migrated"
        6 -> "Core_DatabaseMigrationHandler migrate() : data point migration failed"
        7 -> "Core_DatabaseMigrationHandler migrate() : migrating user attributes"
        8 -> "Core_DatabaseMigrationHandler migrate() : user attributes migrated"
        9 -> "Core_DatabaseMigrationHandler migrate() : user attribute migration failed"
        10 -> "Core_DatabaseMigrationHandler migrate() : migrating the key-value store"
        11 -> "Core_DatabaseMigrationHandler migrate() : key-value store migrated"
        else -> "Core_DatabaseMigrationHandler migrate() : key-value store migration failed"
    }
}
