/*
 * Builds Adjust SDK events for a product. The event token comes from the event type's enum
 * position, and a fixed set of product fields is attached as partner parameters. adjustKey must be
 * set before events are created, because adjustAppToken reads it on every call and gives no usable
 * token for any other value.
 */
package analytics

import com.adjust.sdk.AdjustEvent
import timber.log.Timber

object AdjustEvents {

    /**
     * Shared mutable key read by adjustAppToken; only one exact value enables the token table.
     */
    var adjustKey = ""

    /**
     * Numeric values are passed as strings, so a price of BigDecimal("19.90") becomes "19.90".
     * Nullable arguments and variation fields are handed to addPartnerParameter unchanged.
     */
    fun createAdjustEvent(eventType: AnalyticsEvent, item: ProductAnalyticItem, currency: String? = null, shippingCountry: String? = null, sellingPlanId: String? = null): AdjustEvent {
        val appToken = adjustAppToken(eventType = eventType)
        val event = AdjustEvent(appToken)
        event.addPartnerParameter("product_id", item.product.id)
        event.addPartnerParameter("product_name", item.product.productName)
        event.addPartnerParameter("item_variant", item.variation?.name)
        event.addPartnerParameter("currency", currency)
        // Quantity is the fixed string "1" for each event.
        event.addPartnerParameter("quantity", "1")
        event.addPartnerParameter("global_currency_price", item.price.toString())
        event.addPartnerParameter("shipping_country", shippingCountry)
        event.addPartnerParameter("variation_id", item.variation?.id)
        // This uses the same item.price as global_currency_price; no separate variation price is
        // looked up.
        event.addPartnerParameter("variation_price", item.price.toString())
        event.addPartnerParameter("selling_plan_id", sellingPlanId)

        return event
    }

    /**
     * Token lookup is keyed on the enum ordinal, so reordering or inserting AnalyticsEvent entries
     * shifts which token each entry gets.
     */
    fun adjustAppToken(eventType: AnalyticsEvent): String {
        return if (adjustKey == "4o7aw8hgfaio") {
            // Tokens are picked by the entry's position; unlisted entries use their own token
            when (eventType.ordinal) {
                0 -> "b0z8gm"
                2 -> "rqh5jy"
                3 -> "2bupa3"
                4 -> "tf85hu"
                5 -> "8pxidm"
                6 -> "mkro1o"
                7 -> "b0204a"
                8 -> "btk3qe"
                9 -> "jlxw79"
                10 -> "2ojugb"
                11 -> "t2rrli"
                12 -> "u2pfjt"
                13 -> "xhd9zk"
                14 -> "9klg77"
                15 -> "qe6847"
                16 -> "waojro"
                17 -> "6zsosp"
                18 -> "cx1xgz"
                19 -> "ajkfnj"
                20 -> "1000tu"
                21 -> "3e6w26"
                22 -> "3xgg2m"
                23 -> "182xm0"
                24 -> "8lnof1"
                25 -> "hjrf2k"
                26 -> "fn5oue"
                27 -> "3cwzo1"
                28 -> "x7obhr"
                29 -> "rnf12m"
                30 -> "ix5148"
                else -> eventType.token
            }
        } else {
            // Timber.tag applies only to the next log call, so it must stay directly before
            // Timber.e.
            Timber.tag("ADJUST")
            Timber.e("COULD NOT FIND ADJUST APP")
            ""
        }
    }
}
