package app.ui.view

/**
 * Runs one of several unrelated actions on target, chosen by kind. target must have the type that
 * kind casts to, or run throws ClassCastException. Kinds above 28 fall through to the last branch.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Every kind (library and SDK code the minifier merged in) was moved unchanged to
            // DispatchRunnableLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
