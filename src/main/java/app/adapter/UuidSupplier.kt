/*
 * Supplies a value chosen by kind: a fresh random UUID string for kind 0, null for any other kind.
 */
package app.adapter

import java.util.UUID

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class UuidSupplier(i: Int, @JvmField val kind: Int) :
    Lambda<Any?>(i),
    Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Each call draws a new random UUID rather than caching one.
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val uuidSupplier: UuidSupplier = UuidSupplier(0, 0)
        @JvmField
        val nullSupplier: UuidSupplier = UuidSupplier(0, 1)
        @JvmField
        val emptySupplier: UuidSupplier = UuidSupplier(0, 2)
    }
}
