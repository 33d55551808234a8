// Stand-in for the MoEngage SDK's log lines of Core_SharedPrefMigrationHandler (not served): the step [id] names.
package prefsmigration

class PrefsLogMessage(@Suppress("UNUSED_PARAMETER") owner: Any?, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> "Core_SharedPrefMigrationHandler getSharedPreference() : unknown state"
        1 -> "Core_SharedPrefMigrationHandler migrate() : migrating the shared preferences"
        2 -> "Core_SharedPrefMigrationHandler migrate() : encryption off, nothing to migrate"
        3 -> "Core_SharedPrefMigrationHandler migrate() : shared preferences migrated"
        4 -> "Core_SharedPrefMigrationHandler migrate() : "
        else -> "Core_SharedPrefMigrationHandler migrate() : no preferences to migrate"
    }
}
