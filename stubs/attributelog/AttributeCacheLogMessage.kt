// Stand-in for the MoEngage SDK's log lines of Core_DatabaseMigrationHandler (not served): the step [id] names.
package attributelog

class AttributeCacheLogMessage(@Suppress("UNUSED_PARAMETER") owner: Any?, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        27 -> "Core_DatabaseMigrationHandler migrate() : migrating the attribute cache"
        28 -> "Core_DatabaseMigrationHandler migrate() : attribute cache migrated"
        else -> "Core_DatabaseMigrationHandler migrate() : attribute cache migration failed"
    }
}
