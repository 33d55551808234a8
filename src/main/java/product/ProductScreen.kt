package product

import app.productpage.ProductPageViewModel

/** A product page screen: its view model (which must be there). */
internal interface ProductScreen {
    fun requireViewModel(): ProductPageViewModel
}
