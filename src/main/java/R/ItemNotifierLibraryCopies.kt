package R

// Compose foundation's lazy list and grid measure: placing the positioned items (kind 0 the list's
// measured items, others the grid's).
// Nothing in the project builds ItemNotifier; this file reaches the library's non-public parts under
// the minified build's names, so it stays out of the build. The code is kept as it stood, under
// its own name (this file is never compiled); ItemNotifier is left as a shell that throws.

import app.chat.ChatActionListener
import app.layout.LayoutScope

// Applies every listener of both lists to the scope; kind 0 holds ActionListener items, any other kind ChatActionListener items.
class ItemNotifier(val items: ArrayList<Any>, val others: List<Any>, val flag: Boolean, val kind: Int) : (LayoutScope) -> Unit {
    override fun invoke(scope: LayoutScope) {
        when (kind) {
            0 -> {
                // Casts each element, so an item of the wrong type throws ClassCastException
                // partway through, after earlier listeners have already run.
                for (i in 0 until items.size) (items[i] as ActionListener).applyTo(scope, flag)
                for (i in 0 until others.size) (others[i] as ActionListener).applyTo(scope, flag)
            }
            else -> {
                // Same order as kind 0: all of items first, then others, each with the same flag.
                for (i in 0 until items.size) (items[i] as ChatActionListener).applyTo(scope, flag)
                for (i in 0 until others.size) (others[i] as ChatActionListener).applyTo(scope, flag)
            }
        }
    }
}
