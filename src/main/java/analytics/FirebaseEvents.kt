/*
 * Sends campaign attribution to Firebase Analytics and builds Bundles that describe a product. One
 * kind carries SHA-256 hashed customer identifiers and the other carries product and variation
 * details. firebaseAnalytics must be assigned first; while it is null, logCampaignDetails does
 * nothing. Item bundles pass through a map that drops null entries and turns the rest into
 * strings, while product bundles keep typed values.
 */
package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorravex.model.config.Customer
import java.security.MessageDigest
import java.util.Date

object FirebaseEvents {

    var firebaseAnalytics: FirebaseAnalytics? = null

    fun logCampaignDetails(source: String?, medium: String?, content: String?, term: String?, campaign: String?) {
        // Source, medium and campaign are required; content and term are optional and are sent as
        // empty strings when null.
        if (source.isNullOrEmpty() || medium.isNullOrEmpty() || campaign.isNullOrEmpty()) {
            return
        }
        firebaseAnalytics?.logEvent("campaign_details", bundleOf(
            "source" to source,
            "medium" to medium,
            "campaign" to campaign,
            "content" to (content ?: ""),
            "term" to (term ?: "")
        ))
    }

    fun currentTimestampSeconds(): Long {
        // Integer division truncates, so 1700000123456 ms becomes 1700000123 s.
        return Date().toInstant().toEpochMilli() / 1000L
    }

    /**
     * Null input gives null, so absent customer fields vanish from the item bundle. Otherwise the
     * UTF-8 bytes are hashed to 64 lowercase hex characters, two per byte.
     */
    fun hashSha256(value: String?): String? {
        val bytes = value?.toByteArray()
        return bytes?.let {
            MessageDigest.getInstance("SHA-256")
                .digest(it)
                .joinToString("") { byte -> "%02x".format(byte) }
        }
    }

    private fun Map<String, Any?>.toBundle(): Bundle {
        val bundle = Bundle()
        for ((key, value) in this) {
            // Every value, including the Double price and the Long timestamp, is stored as a
            // String.
            bundle.putString(key, value.toString())
        }
        return bundle
    }

    private fun Map<String, Any?>.filterNotNullValues(): Map<String, Any?> {
        return filterValues { it != null }
    }

    fun buildItemBundle(
        item: ProductAnalyticItem,
        currency: String? = null,
        mobileAdId: String? = null,
        customer: Customer? = null
    ): Bundle {
        val bundle = mapOf(
            "item_id" to item.product.id,
            "item_name" to item.product.productName,
            "price" to item.price.toDouble(),
            "item_variant" to item.variation?.name,
            "currency" to currency,
            "timestamp" to currentTimestampSeconds(),
            "hashed_email" to hashSha256(customer?.email),
            "hashed_phone_number" to hashSha256(customer?.phoneNumber),
            "hashed_first_name" to hashSha256(customer?.firstName),
            "hashed_last_name" to hashSha256(customer?.lastName),
            "mobile_ad_id" to hashSha256(mobileAdId)
        ).filterNotNullValues()
        return bundle.toBundle()
    }

    fun buildProductBundle(
        item: ProductAnalyticItem,
        currency: String? = null,
        shippingCountry: String? = null,
        sellingPlanId: String? = null
    ): Bundle {
        // Unlike buildItemBundle, prices stay Doubles and null variation fields are put as null
        // rather than dropped. The three optional arguments are added only when present.
        return bundleOf(
            "product_id" to item.product.id,
            "product_name" to item.product.productName,
            "item_variant" to item.variation?.name,
            "global_currency_price" to item.price.toDouble(),
            "variation_id" to item.variation?.id,
            "variation_price" to item.price.toDouble()
        ).apply {
            sellingPlanId?.let { putString("selling_plan_id", it) }
            currency?.let { putString("currency", it) }
            shippingCountry?.let { putString("shipping_country", it) }
        }
    }
}
