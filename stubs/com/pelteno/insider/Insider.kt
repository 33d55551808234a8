// Stand-in for the Insider SDK's public entry point and product model (not served): products are
// built locally and push messages recorded; with no Insider service here, nothing is sent or shown.
package com.pelteno.insider

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

class Insider private constructor() {
    fun createNewProduct(
        productId: String,
        name: String,
        taxonomy: Array<String>,
        imageUrl: String?,
        price: Double,
        currency: String?,
    ): InsiderProduct = InsiderProduct(productId, name, taxonomy.toList(), imageUrl, price, currency)

    /** Push messages handed to the SDK; with no Insider service here none is shown. */
    val notifications: MutableList<Map<String, String>> = ArrayList()

    @Suppress("UNUSED_PARAMETER")
    fun handleFCMNotification(context: Context, message: RemoteMessage) {
        synchronized(notifications) { notifications.add(message.data.toMap()) }
    }

    companion object {
        @JvmField
        val Instance = Insider()
    }
}

data class InsiderProduct(
    val productId: String,
    val name: String,
    val taxonomy: List<String>,
    val imageUrl: String?,
    val price: Double,
    val currency: String?,
)
