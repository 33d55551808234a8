package app.productpage

/**
 * The page type of a product, matched against a page module's `pageType` list to decide whether
 * the module shows on this product's page.
 */
enum class ProductBadgeType(val value: String) {
    Product("product"),
    MadeToOrder("madeToOrder"),
    Preview("preview"),
    GripTapeOffer("gripTapeOffer"),
    Open("open"),
    Closed("closed"),
    Upcoming("upcoming"),
}
