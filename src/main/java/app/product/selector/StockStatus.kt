package app.product.selector

/**
 * Stock of the selected variation in the closest store: none (or unknown), 1 to 3 items, or more.
 */
enum class StockStatus {
    NOT_AVAILABLE,
    LOW_STOCK,
    AVAILABLE,
}
