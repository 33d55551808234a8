package R

import runtime.MutableState2
import app.layout.LayoutScope

// Runs the listeners while the scope is marked active, then reads the state.
class NotifyWrapper(val state: MutableState2, val items: ArrayList<Any>, val others: List<Any>, val flag: Boolean, val kind: Int) : (LayoutScope) -> Unit {

    override fun invoke(scope: LayoutScope) {
        val notifier = ItemNotifier(items, others, flag, kind)
        // Active is set only around the listener calls; an exception from a listener skips the
        // reset and leaves the scope active.
        scope.active = true
        notifier.invoke(scope)
        scope.active = false
        // Reading the state value after the listeners registers it as a dependency of this call.
        state.value
    }
}
