package animation.lambdas

// Compose animation's animateContentSize internals (the size animation's animateTo coroutine):
// library code, kept in StateUpdateCoroutineLibraryCopies.kt (out of the build). Nothing in the app
// builds this class.
class StateUpdateCoroutine(
    val host: Any?,
    val position: Long,
    val target: Any?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        throw IllegalArgumentException("animateContentSize")
    }
}
