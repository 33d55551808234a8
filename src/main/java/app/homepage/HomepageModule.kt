package app.homepage

import com.dorravex.model.shared.product.ProductState

/**
 * The values HomeScreenContent's module callbacks carry (as its constructor names them).
 */
object HomepageModule {

    /** A product of the home page's modules, as the wishlist state holds it. */
    data class ProductHolder(val product: ProductState)

    /**
     * Where the home page's search stands (HomeScreenContent's search callback); no module of the
     * home page reports one yet, so it carries nothing.
     */
    class SearchPosition

    /** The home page's search options. */
    object SearchOption {
        /**
         * A group of facets chosen for the search (HomeScreenContent's filter callback); no
         * module of the home page reports one yet, so it carries nothing.
         */
        class FacetGroup
    }
}
