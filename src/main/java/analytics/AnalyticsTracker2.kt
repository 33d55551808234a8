package analytics

import com.dorravex.model.config.Customer
import kotlin.coroutines.EmptyCoroutineContext
import java.math.BigDecimal
import java.util.ArrayList

object AnalyticsTracker2 {
    var companyId: String = ""

    internal fun trackBasketUpdated(
        currency: String,
        basketItems: ArrayList<ProductAnalyticItem>,
    ) {
        // When companyId is empty, nothing is tracked.
        if (companyId.isEmpty()) {
            return
        }
        val basketShadows =
            basketItems
                .map {
                    r5.b_2(
                        it.product.id,
                        it.basketQuantity,
                        it.price.toFloat(),
                    )
                }
        val tracker = Mq.i_2.w()
        val basket =
            r5.a_2(
                basketItems.fold(BigDecimal.valueOf(0)) { acc, item -> acc + item.price }.toFloat(),
                currency,
                basketShadows,
            )
        tracker.a(r5.d_2.BASKET_UPDATED, mapOf("basket" to basket))
    }

    internal fun trackProfileIdentified(customer: Customer) {
        if (companyId.isEmpty()) {
            return
        }
        val tracker = Mq.i_2.w()
        val identifiers = mutableMapOf("customerId" to customer.id)
        // store the known identifiers in the repository
        val repository = tracker.e
        identifiers["customerId"]?.let {
            Op.E_2.F(q5.n0_2(repository, it, null))
        }
        identifiers["email"]?.let {
            Op.E_2.F(q5.o0_2(repository, it, null))
        }
        identifiers["storeId"]?.let {
            Op.E_2.F(q5.u0_2(repository, it, null))
        }
        // report the profile as currently stored in the repository
        val artifacts: MutableMap<String, String> = mutableMapOf()
        (Op.E_2.E(EmptyCoroutineContext, q5.d0_2(tracker.e, null)) as String?)?.let {
            artifacts["email"] = it
        }
        (Op.E_2.E(EmptyCoroutineContext, q5.c0_2(tracker.e, null)) as String?)?.let {
            artifacts["customerId"] = it
        }
        (Op.E_2.E(EmptyCoroutineContext, q5.w0(tracker.e, null)) as String?)?.let {
            artifacts["storeId"] = it
        }
        tracker.a(r5.d_2.PROFILE_IDENTIFIED, artifacts)
    }
}
