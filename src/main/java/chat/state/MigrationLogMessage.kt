/*
 * Lazily picks a migration-handler log text by kind when invoked, with kinds 0 to 4 mapped to
 * their own fixed texts.
 */
package chat.state

import app.bridge2.TypedHolder

class MigrationLogMessage(
    val migrationHandler: TypedHolder,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Any other kind, negative values included, yields the failed-to-fetch message, so an
        // out-of-range kind never throws.
        return when (kind) {
            0 -> "Core_MigrationHandler getCurrentSharedPreference(): already on latest version"
            1 -> "Core_MigrationHandler migrateSharedPreference() : "
            2 -> "Core_MigrationHandler migrateSharedPreference(): non-encrypted to non-encrypted migration not required"
            3 -> "Core_MigrationHandler migrateSharedPreference() : Shared preference migration completed"
            4 -> "Core_MigrationHandler migrateSharedPreference():"
            else -> "Core_MigrationHandler migrateSharedPreference(): failed to fetch current shared pref"
        }
    }
}
