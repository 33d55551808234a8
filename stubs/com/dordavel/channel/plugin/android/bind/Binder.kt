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

    private companion object {
        val bound = WeakHashMap<Any, HashMap<Any, Binder>>()
    }
}
