// Stands in for Channel.io's Binder: a handle to a running subscription that can be stopped. A
// binder bound to an owner under an action replaces (and stops) the one bound there before.
package com.dordavel.channel.plugin.android.bind

import java.util.WeakHashMap

abstract class Binder {
    open fun isRunning(): Boolean = false

    abstract fun unbind()

    @JvmOverloads
    fun bind(owner: Any, action: BindAction? = null): Binder {
        synchronized(bound) {
            val binders = bound.getOrPut(owner) { HashMap() }
            val key: Any = action ?: this
            binders.put(key, this)?.takeIf { it !== this }?.unbind()
        }
        return this
    }

    companion object {
        private val bound = WeakHashMap<Any, HashMap<Any, Binder>>()

        /** The binder bound to owner under action, if any. */
        @JvmStatic
        fun boundTo(owner: Any, action: BindAction): Binder? = synchronized(bound) { bound[owner]?.get(action) }

        /** Stops (and forgets) the binder bound to owner under action. */
        @JvmStatic
        fun unbind(owner: Any, action: BindAction) {
            synchronized(bound) { bound[owner]?.remove(action) }?.unbind()
        }
    }
}
