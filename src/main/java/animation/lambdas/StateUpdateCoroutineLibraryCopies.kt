package animation.lambdas

// Compose animation's animateContentSize internals (the size animation's animateTo coroutine).
// Nothing in the project builds StateUpdateCoroutine; this file reaches the library's non-public parts
// under the minified build's names, so it stays out of the build. The class is kept as it
// stood, under its own name (this file is never compiled); StateUpdateCoroutine is left as a shell
// that throws.


import scopes.WorkScope
import unit.PackedSize

class StateUpdateCoroutine(
    val host: AnimatedOffsetHolder,
    val position: Long,
    val target: AnimationHost
) : suspend (WorkScope) -> Unit {
    /**
     * Animates the held value to the packed position using the host's current spec, suspending
     * until it finishes or is cancelled.
     */
    override suspend fun invoke(scope: WorkScope) {
        host.animatedValue.animateTo(PackedSize(position), target.spec)
    }
}
