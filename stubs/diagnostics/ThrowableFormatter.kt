// Stands in for the Usercentrics SDK's one-line description of a failure and its causes (not
// served by any registry).
package diagnostics

object ThrowableFormatter {
    fun format(e: Throwable): String =
        generateSequence(e) { it.cause }.joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message}" }
}
