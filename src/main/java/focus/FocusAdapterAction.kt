/*
 * A one-argument function object whose behaviour is picked by kind. Kind 0 asks a focus target
 * node to take focus in the direction given by offset, then stores the result in the Ref held in
 * target. Kinds 1 and 2 schedule prefetch of the two items from index offset, for a lazy list and
 * a lazy grid. Every other kind inserts the collection held in target into the list argument at
 * index offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope as P_2
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode as z_2
import androidx.compose.ui.focus.requestFocus
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FocusAdapterAction : Lambda<Any?>, (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val offset: Int
    @JvmField val target: Any?

    constructor(offset: Int, collection: Collection<*>) : super(1) {
        // Kind 3 falls to the else branch, so this constructor builds the list-insertion action.
        this.kind = 3
        this.offset = offset
        this.target = collection
    }

    constructor(target: Any?, offset: Int, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.offset = offset
    }

    /**
     * The else branch returns the Boolean from addAll, and an offset larger than the list's size
     * throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // offset is wrapped as a FocusDirection, so it must hold one of the direction
                // values Compose defines.
                val result = (p1 as z_2).requestFocus(FocusDirection(offset))
                (target as Ref.ObjectRef<Any?>).element = result
                return result
            }
            1 -> {
                val scope = p1 as P_2
                val state = Snapshot.withoutReadObservation { (target as LazyListState).firstVisibleItemIndex }
                // Offset 5 schedules items 5 and 6.
                for (i in 0 until 2) {
                    scope.schedulePrefetch(offset + i)
                }
                return Unit
            }
            2 -> {
                val scope = p1 as P_2
                val state = Snapshot.withoutReadObservation { (target as LazyGridState).firstVisibleItemIndex }
                for (i in 0 until 2) {
                    scope.schedulePrefetch(offset + i)
                }
                return Unit
            }
            else -> return (p1 as MutableList<Any?>).addAll(offset, target as Collection<Any?>)
        }
    }
}
