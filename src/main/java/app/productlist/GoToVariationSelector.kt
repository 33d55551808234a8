package app.productlist

import app.data.loaders.CountdownComposables

/**
 * One-off event asking for variant selection for the given product id.
 */
data class GoToVariationSelector(val productId: String) :
    CountdownComposables()
