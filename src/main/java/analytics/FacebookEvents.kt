package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger

/**
 * Facebook app events: the app id and client token from the resources (set by MainApplication,
 * empty when Facebook is not configured) and the logger the events go through.
 */
object FacebookEvents {
    var appId: String = ""
    var clientToken: String = ""
    var logger: AppEventsLogger? = null

    /** The product's parameters in Facebook's content keys; the currency only when given. */
    fun buildProductBundle(item: ProductAnalyticItem, currency: String? = null): Bundle =
        bundleOf(
            "fb_content_id" to item.product.id,
            "fb_content_type" to "product",
            "product_name" to item.product.productName,
            "variation_id" to item.variation?.id,
        ).apply {
            currency?.let { putString("fb_currency", it) }
        }
}
