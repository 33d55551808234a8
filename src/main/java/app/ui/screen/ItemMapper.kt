// ComposeNavGraphNavigator.ComposeNavGraph is internal to Kotlin (public in bytecode).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator

/**
 * Several navigation-animation functions share one Lambda class, and kind selects which one runs.
 * Kind 0 maps a back-stack entry to its id. Kind 1 builds a 700 ms fade-in that starts from alpha
 * 0, and kind 2 builds a 700 ms fade-out. Any other kind reads the scope's target entry, walks its
 * destination hierarchy and returns null. The companion holds the shared instances for kinds 0, 1
 * and 2, each created with arity 1.
 */
class ItemMapper(
    arity: Int,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 returns the entry's id as its content key.
            0 -> (p1 as NavBackStackEntry).id
            1 -> fadeIn(
                tween(700),
                0.0f
            )
            2 -> fadeOut(
                tween(700)
            )
            else -> {
                // The target state must be a back-stack entry whose destination is a
                // ComposeNavigator.Destination, otherwise the casts throw ClassCastException.
                val target = (p1 as AnimatedContentTransitionScope<*>).targetState as NavBackStackEntry
                val destination = target.destination as ComposeNavigator.Destination
                // Walks the destination hierarchy; nothing is collected.
                val iterator = destination.hierarchy.iterator()
                while (iterator.hasNext()) {
                    val node = iterator.next() as NavDestination
                    if (node is ComposeNavigator.Destination) {
                        node.javaClass
                        continue
                    }
                    if (node is ComposeNavGraphNavigator.ComposeNavGraph) {
                        node.javaClass
                    }
                }
                null
            }
        }
    }

    companion object {
        val LabelGetter = ItemMapper(1, 0)
        val EnterSpecFactory = ItemMapper(1, 1)
        val ExitSpecFactory = ItemMapper(1, 2)
    }
}
