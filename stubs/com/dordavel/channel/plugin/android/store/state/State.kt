// Stands in for Channel.io's observable state holders: a value (State), a list (CollectionState)
// and entities by id (EntityMapState), each of which hands its contents to its observers (RxJava 1)
// after every change; reset restores the initial contents.
package com.dordavel.channel.plugin.android.store.state

import rx.Observable
import rx.subjects.BehaviorSubject

/** A state the store binders observe: the current contents first, then each change. */
interface ObservableState<V> {
    fun observable(): Observable<V>
}

open class State<T>(private val initial: T) : ObservableState<T> {
    private val subject: BehaviorSubject<T> = BehaviorSubject.create(initial)

    fun get(): T = subject.value

    fun set(value: T) {
        subject.onNext(value)
    }

    fun reset() {
        subject.onNext(initial)
    }

    override fun observable(): Observable<T> = subject
}

class CollectionState<T> : ObservableState<List<T>> {
    private val subject: BehaviorSubject<List<T>> = BehaviorSubject.create(emptyList())

    override fun observable(): Observable<List<T>> = subject

    private fun changed() {
        subject.onNext(get())
    }

    private val items = ArrayList<T>()

    fun get(): List<T> = synchronized(items) { items.toList() }

    fun set(values: Collection<T>) {
        synchronized(items) {
            items.clear()
            items.addAll(values)
        }
        changed()
    }

    fun addAll(values: Collection<T>) {
        synchronized(items) { items.addAll(values) }
        changed()
    }

    fun reset() {
        synchronized(items) { items.clear() }
        changed()
    }
}

/** Entities kept by id; adding one with a known id replaces it. */
class EntityMapState<T : io.channel.plugin.android.model.entity.Entity> : ObservableState<Map<String, T>> {
    private val items = LinkedHashMap<String, T>()
    private val subject: BehaviorSubject<Map<String, T>> = BehaviorSubject.create(emptyMap())

    override fun observable(): Observable<Map<String, T>> = subject

    private fun changed() {
        subject.onNext(synchronized(items) { LinkedHashMap(items) })
    }

    fun add(values: Collection<T>) {
        synchronized(items) { values.forEach { items[it.id] = it } }
        changed()
    }

    /** Replaces all the entities with these. */
    fun set(values: Collection<T>) {
        synchronized(items) {
            items.clear()
            values.forEach { items[it.id] = it }
        }
        changed()
    }

    operator fun get(id: String?): T? = id?.let { synchronized(items) { items[it] } }

    /** Adds the entity, or replaces the one with its id. */
    fun upsert(value: T) = add(listOf(value))

    fun remove(value: T) {
        synchronized(items) { items.remove(value.id) }
        changed()
    }

    fun reset() {
        synchronized(items) { items.clear() }
        changed()
    }
}
