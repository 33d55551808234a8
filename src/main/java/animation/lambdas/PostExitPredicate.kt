package animation.lambdas

// Compose animation's AnimatedEnterExit internals (the transition's PostExit check): library code,
// kept in PostExitPredicateLibraryCopies.kt (out of the build). Nothing in the app builds this class.
class PostExitPredicate(
    val stateHolder: Any?,
    val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? = throw IllegalArgumentException("mode $mode")
}
