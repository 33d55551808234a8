/*
 * Runs the wrapped action and turns its outcome into a value chosen by mode: true for modes 0 to
 * 2, and Unit for every mode other than 3.
 */
package app.compose.components


class ActionLambda(
    val action: () -> Any?,
    val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                action()
                true
            }
            1 -> {
                action()
                true
            }
            2 -> {
                action()
                true
            }
            // Mode 3 needs the action to return a Number, which is then clamped to 0..1, so 1.4
            // becomes 1.0 and -0.2 becomes 0.0.
            3 -> {
                (action() as Number).toFloat().coerceIn(0f, 1f)
            }
            4 -> {
                action()
                Unit
            }
            5 -> {
                action()
                Unit
            }
            else -> {
                action()
                Unit
            }
        }
    }
}
