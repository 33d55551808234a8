// Stands in for Channel.io's observable state holders: a value (State) and a list (CollectionState)
// that remember their initial contents for reset.
package com.dordavel.channel.plugin.android.store.state

open class State<T>(private val initial: T) {
    @Volatile
    private var value: T = initial

    fun get(): T = value

    fun set(value: T) {
        this.value = value
    }

    fun reset() {
        value = initial
    }
}

class CollectionState<T> {
    private val items = ArrayList<T>()

    fun get(): List<T> = synchronized(items) { items.toList() }

    fun set(values: Collection<T>) {
        synchronized(items) {
            items.clear()
            items.addAll(values)
        }
    }

    fun addAll(values: Collection<T>) {
        synchronized(items) { items.addAll(values) }
    }

    fun reset() {
        synchronized(items) { items.clear() }
    }
}

/** Entities kept by id; adding one with a known id replaces it. */
class EntityMapState<T : io.channel.plugin.android.model.entity.Entity> {
    private val items = LinkedHashMap<String, T>()

    fun add(values: Collection<T>) {
        synchronized(items) { values.forEach { items[it.id] = it } }
    }

    operator fun get(id: String?): T? = id?.let { synchronized(items) { items[it] } }

    fun reset() {
        synchronized(items) { items.clear() }
    }
}
