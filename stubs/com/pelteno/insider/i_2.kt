// Stand-in for the Insider SDK's internal instance (not served), with the members the app calls:
// d = init with the partner name, k = initialised, e = item added to cart, m(name).d() = tag an
// event, h = the SDK's error handler, a = its core. With no Insider service here, what the app
// hands in is recorded locally and goes nowhere.
package com.pelteno.insider

import android.content.Context

class i_2 private constructor() {
    @JvmField
    val a = S_2()
    private var partnerName: String? = null

    fun d(context: Context, partnerName: String) {
        this.partnerName = partnerName
    }

    fun k(): Boolean = partnerName != null

    fun e(product: InsiderProduct) {
        synchronized(a.g.cart) { a.g.cart.add(product) }
    }

    fun m(eventName: String): InsiderEvent = InsiderEvent(eventName, a)

    fun h(e: Exception) = a.l(e)

    companion object {
        @JvmField
        val c = i_2()
    }
}

/** A tagged event; c(properties) adds its parameters, d() records it. */
class InsiderEvent(private val name: String, private val core: S_2) {
    val parameters: MutableMap<String, Any?> = LinkedHashMap()

    fun c(properties: Map<String, Any?>): InsiderEvent {
        parameters.putAll(properties)
        return this
    }

    fun d() {
        synchronized(core.events) { core.events.add(name) }
    }
}
