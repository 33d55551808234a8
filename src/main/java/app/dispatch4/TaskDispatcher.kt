package app.dispatch4

/**
 * Only the library code the minifier merged in here (see TaskDispatcherLibraryCopies.kt) built or
 * called this class, so it keeps just the two values every merged member read.
 */
class TaskDispatcher(
    val input: String,
    val kind: Int,
)
