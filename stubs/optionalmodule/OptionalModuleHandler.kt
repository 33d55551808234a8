// Stand-in for the MoEngage SDK's optional modules (not served): no optional module is present.
package optionalmodule

object OptionalModuleHandler {
    val handler: Lazy<Any?> = lazyOf(null)
}

/** The log line that the optional modules' migration step is reached. */
class OptionalModuleLogMessage private constructor() : () -> Any? {
    override fun invoke(): Any? = "Core_DatabaseMigrationHandler migrate() : migrating the optional modules"

    companion object {
        @JvmField
        val DEFAULT = OptionalModuleLogMessage()
    }
}
