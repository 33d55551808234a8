// Stand-in for the MoEngage SDK's log line of a preferences state (not served).
package prefslog

class StateLogMessage(@Suppress("UNUSED_PARAMETER") id: Int, @Suppress("UNUSED_PARAMETER") owner: Any?, private val state: Any?) : () -> Any? {
    override fun invoke(): Any? = "Core_SharedPrefMigrationHandler getSharedPreference() : state: $state"
}
