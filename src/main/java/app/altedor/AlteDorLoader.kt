/*
 * Acts as a function object whose level picks its output: levels 0 and 1 return fixed log message
 * strings, and any other level reflectively creates a trigger evaluator handler, returning null on
 * failure. The companion instances fix those levels.
 */
package app.altedor

import app.logging.SdkLogger
import com.moengage.core.internal.triggerevaluator.TriggerEvaluatorHandler

class AlteDorLoader private constructor(
    private val level: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (level) {
            0 -> return "Core_AlteDorManager onDatabaseMigration() : "
            1 -> return "Core_AlteDorManager loadHandler() : AlteDor module not integrated"
            else -> {
                try {
                    val classForName = Class.forName("com.moengage.trigger.evaluator.internal.AlteDorHandlerImpl")
                    // A loaded handler is returned; any failure to load or cast falls into the
                    // catch and yields null.
                    return classForName.newInstance() as TriggerEvaluatorHandler
                } catch (e: Throwable) {
                    // LOAD_HANDLER itself is passed as the message, and invoking it yields the
                    // level-1 string.
                    SdkLogger.print(3, message = LOAD_HANDLER)
                    return null
                }
            }
        }
    }

    companion object {
        val ON_MIGRATION = AlteDorLoader(0)
        val LOAD_HANDLER = AlteDorLoader(1)
        /**
         * Level 2 reaches the else branch, so invoking this instance attempts the reflective load.
         */
        val INTEGRATION_CHECK = AlteDorLoader(2)
    }
}
