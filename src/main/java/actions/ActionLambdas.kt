package actions

/**
 * A remembered button handler that runs the wrapped action ([kind] 17 reset password, 18 save); a
 * null action makes the button do nothing.
 */
class ActionLambdas(private val action: Function0<*>?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        action?.invoke()
    }
}
