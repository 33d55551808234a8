package analytics

import events.EventProperties

/**
 * MoEngage: the app id from the resources (set by MainApplication, empty when MoEngage is not
 * configured) and the product properties its events carry.
 */
object VennMoengage {
    var appId: String = ""

    /** The product's properties; currency, shipping country and selling plan only when given. */
    fun buildProperties(
        item: ProductAnalyticItem,
        currency: String? = null,
        shippingCountry: String? = null,
        sellingPlanId: String? = null,
    ): EventProperties {
        val properties = EventProperties()
        properties.addAttribute(item.product.id, "product_id")
        properties.addAttribute(item.product.productName, "product_name")
        properties.addAttribute(item.variation?.id, "variation_id")
        properties.addAttribute(item.price.toDouble(), "price")
        currency?.let { properties.addAttribute(it, "currency") }
        shippingCountry?.let { properties.addAttribute(it, "shipping_country") }
        sellingPlanId?.let { properties.addAttribute(it, "selling_plan_id") }
        return properties
    }
}
