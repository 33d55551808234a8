package app.actions

/** Receives the result of an action (null when the action has none). */
fun interface ResultHandler {
    fun deliver(result: Any?)
}
