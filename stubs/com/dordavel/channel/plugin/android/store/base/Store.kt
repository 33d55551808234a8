// Stands in for Channel.io's Store base: one instance a store class, kept until reset.
package com.dordavel.channel.plugin.android.store.base

abstract class Store {
    abstract fun reset()

    companion object {
        private val instances = HashMap<Class<*>, Store>()

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Store> getInstance(type: Class<T>): T = synchronized(instances) {
            instances.getOrPut(type) { type.getDeclaredConstructor().newInstance() } as T
        }
    }
}
