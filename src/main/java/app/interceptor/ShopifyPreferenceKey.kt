package app.interceptor

/** Keys of the Shopify session preferences, by their stored name. */
enum class ShopifyPreferenceKey(val key: String) {
    SHOPIFY_ACCESS_TOKEN("customerShopifyAccessToken"),
}
