// Stand-in for Shopify's Checkout Sheet Kit (com.shopify:checkout-sheet-kit, not served): the members the basket's
// extensibility checkout calls. The sheet is Shopify's hosted checkout, which isn't here: present() records the
// request and opens nothing, so no checkout event is ever delivered to the processor.
package com.shopify.checkoutsheetkit

import android.content.Context
import androidx.activity.ComponentActivity

object ShopifyCheckoutSheetKit {
    /** The checkout URLs present() was asked to open, oldest first. */
    val presented: MutableList<String> = mutableListOf()

    fun <T : DefaultCheckoutEventProcessor> present(checkoutUrl: String, context: ComponentActivity, checkoutEventProcessor: T) {
        presented.add(checkoutUrl)
    }
}

/** Receives the checkout sheet's outcome. */
abstract class DefaultCheckoutEventProcessor(val context: Context) {
    abstract fun onCheckoutCompleted(checkoutCompletedEvent: CheckoutCompletedEvent)

    abstract fun onCheckoutFailed(error: CheckoutException)

    abstract fun onCheckoutCanceled()
}

class CheckoutCompletedEvent(val orderDetails: OrderDetails)

class OrderDetails(val id: String)

open class CheckoutException(val errorDescription: String) : Exception(errorDescription)
