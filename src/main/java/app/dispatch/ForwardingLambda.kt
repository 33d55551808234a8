package app.dispatch

/**
 * A remembered click handler that hands its argument on to the wrapped callback; [kind] 0 wraps the
 * brand click and 1 the favourite brands' second action. A null callback ignores the click.
 */
class ForwardingLambda(private val target: Function1<*, *>?, private val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        (target as Function1<Any?, Any?>?)?.invoke(p1)
    }
}
