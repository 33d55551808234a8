/*
 * Runnable that makes one deferred call chosen by kind: it either hands arg to an IntConsumer or
 * scrolls a RecyclerView to position arg.
 */
package app.deferred

import androidx.recyclerview.widget.RecyclerView
import java.util.function.IntConsumer

class DeferredAction(
    private val target: Any,
    private val arg: Int,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0, 1, 2, 3, 4, 6, 7, 8 -> throw IllegalArgumentException("kind $kind") // DeferredActionLibraryCopies
            5 -> (target as IntConsumer).accept(arg)
            else -> {
                val list = target as RecyclerView
                list.scrollToPosition(arg)
            }
        }
    }
}
