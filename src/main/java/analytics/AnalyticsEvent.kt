package analytics

/**
 * The app's events that go to Adjust. AdjustEvents picks each event's Adjust token by its position
 * for the one app key it knows; for any other key an event uses its own [token], which no
 * configuration here provides (empty).
 */
enum class AnalyticsEvent(val token: String = "") {
    OPENED_CAMPAIGN_PUSH_NOTIFICATION,
    OPENED_ORDER_SHIPPED_PUSH_NOTIFICATION,
    OPENED_RESTOCK_PUSH_NOTIFICATION,
    OPEN_ABANDONED_BASKET_PUSH_NOTIFICATION,
    OPENED_AUTOMATIC_PUSH_NOTIFICATION,
    ADDED_UPSELL_TO_BASKET,
    ADDED_PRODUCT_TO_BAG,
    REMOVED_RESTOCK_NOTIFICATION,
    VIEWED_SHOPPABLE_INSTAGRAM_PRODUCT,
    LOADED_SCREEN,
    SEARCH,
    SEARCH_FAILED,
    SIGNED_UP,
    FORGOT_PASSWORD,
    BOOKED_APPOINTMENT,
}
