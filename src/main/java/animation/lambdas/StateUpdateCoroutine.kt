/*
 * Suspending block that animates the host's animated value toward position, wrapped as a packed
 * size, using the target's spec.
 */
package animation.lambdas

import scopes.WorkScope
import unit.PackedSize

class StateUpdateCoroutine(
    val host: AnimatedOffsetHolder,
    val position: Long,
    val target: AnimationHost
) : suspend (WorkScope) -> Unit {
    override suspend fun invoke(scope: WorkScope) {
        host.animatedValue.animateTo(PackedSize(position), target.spec)
    }
}
