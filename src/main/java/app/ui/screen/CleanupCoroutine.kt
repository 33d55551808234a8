// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screen

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class CleanupCoroutine(
    val state: Transition<NavBackStackEntry>,
    val session: NavController,
    val selections: MutableMap<Any?, Any?>,
    val pendingItems: State<List<NavBackStackEntry>>,
    val selector: ComposeNavigator,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CleanupCoroutine(state, session, selections, pendingItems, selector, completion as Continuation<Any?>)
    }

    /**
     * Each call creates a fresh instance and runs its body at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as CleanupCoroutine).invokeSuspend(Result.success(Unit))
    }

    // Only acts once the transition's current state has reached its target.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val transition = state
        val currentState = transition.currentState
        val current = transition.targetState
        if (currentState == current) {
            val controller = session
            val rawVal = controller.currentBackStackEntry
            if (rawVal == null || current == controller.currentBackStackEntry) {
                val pending = pendingItems.value
                // Every pending entry's transition is marked complete on the navigator.
                for (tab in pending) {
                    selector.onTransitionComplete(tab)
                }

                val sourceMap = selections
                // Keys other than the current entry's id are copied first and then removed, so only the
                // current key survives. The copy keeps the map from changing while it is iterated.
                val cleanedSelected = LinkedHashMap<Any?, Any?>()
                for (entry in sourceMap.entries) {
                    if (entry.key != current.id) {
                        cleanedSelected[entry.key] = entry.value
                    }
                }
                for (key in cleanedSelected.entries) {
                    sourceMap.remove(key.key)
                }
            }
        }
        return Unit
    }
}
