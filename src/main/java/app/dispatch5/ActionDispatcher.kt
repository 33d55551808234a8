package app.dispatch5

/**
 * One class serves many callback interfaces. kind picks the branch where signatures are shared,
 * and target and payload are cast for that branch. A kind paired with the wrong objects fails with
 * ClassCastException when the callback fires. Kinds not listed fall to each else branch.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) {
    // Every member (library and SDK code the minifier merged in, with the interfaces it served) was
    // moved unchanged to ActionDispatcherLibraryCopies.kt; nothing in the project builds them.
}
