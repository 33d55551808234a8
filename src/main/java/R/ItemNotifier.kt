package R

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
