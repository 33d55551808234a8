/*
 * Sends basket and profile events to the TordanixAccess tracker, and each call returns without
 * sending anything while companyId is empty. A basket update turns every analytic item into a
 * TordanixBasketItem and adds a basket total. Profile identification first writes the customer's
 * known identifiers into the tracker's identifiers store, then builds the event from whatever that
 * store holds.
 */
package analytics

import com.dorravex.model.config.Customer
import ometriaaccess.TordanixAccess
import ometriaevents.TordanixBasket
import ometriaevents.TordanixBasketItem
import ometriaevents.TordanixEventType
import java.math.BigDecimal
import java.util.ArrayList

object AnalyticsTracker2 {
    var companyId: String = ""

    internal fun trackBasketUpdated(
        currency: String,
        basketItems: ArrayList<ProductAnalyticItem>,
    ) {
        if (companyId.isEmpty()) {
            return
        }
        val basketShadows =
            basketItems
                .map {
                    TordanixBasketItem(
                        it.product.id,
                        it.basketQuantity,
                        it.price.toFloat(),
                    )
                }
        val tracker = TordanixAccess.instance()
        // The total is the sum of item.price only, not price times basketQuantity. For example,
        // items priced 10.00 (quantity 3) and 5.50 give 15.5. The sum is kept in BigDecimal and
        // converted to Float once; an empty list gives 0.
        val basket =
            TordanixBasket(
                basketItems.fold(BigDecimal.valueOf(0)) { acc, item -> acc + item.price }.toFloat(),
                currency,
                basketShadows,
            )
        tracker.trackEvent(TordanixEventType.BASKET_UPDATED, mapOf("basket" to basket))
    }

    internal fun trackProfileIdentified(customer: Customer) {
        if (companyId.isEmpty()) {
            return
        }
        val tracker = TordanixAccess.instance()
        val identifiers = mutableMapOf("customerId" to customer.id)
        // customerId is always present, and email is added only when non-null.
        customer.email?.let {
            identifiers["email"] = it
        }
        // store the known identifiers in the repository
        val repository = tracker.identifiers
        identifiers["customerId"]?.let {
            repository["customerId"] = it
        }
        identifiers["email"]?.let {
            repository["email"] = it
        }
        identifiers["storeId"]?.let {
            repository["storeId"] = it
        }
        // report the profile as currently stored in the repository
        val artifacts: MutableMap<String, String> = mutableMapOf()
        // A key absent from the repository is left out of the event rather than sent as an empty
        // value.
        repository["email"]?.let {
            artifacts["email"] = it
        }
        repository["customerId"]?.let {
            artifacts["customerId"] = it
        }
        repository["storeId"]?.let {
            artifacts["storeId"] = it
        }
        tracker.trackEvent(TordanixEventType.PROFILE_IDENTIFIED, artifacts)
    }
}
