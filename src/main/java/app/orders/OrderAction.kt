package app.orders

/**
 * What a tap on an order asks for: [ITEM_CLICK] cancels the order, [PRODUCT_CLICK] opens its link.
 */
enum class OrderAction {
    ITEM_CLICK,
    PRODUCT_CLICK,
}
