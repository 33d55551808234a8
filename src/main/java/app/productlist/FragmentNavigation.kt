package app.productlist

/**
 * The screens the product list opens; its route hands these to the hosting fragment, which shows
 * them (the filter and sort screens take the category id or search query as CATEGORY_ID/QUERY).
 */
sealed interface FragmentNavigation {
    data class GoToFilter(val categoryId: String?, val query: String?) : FragmentNavigation

    data class GoToSort(val categoryId: String?, val query: String?) : FragmentNavigation

    data class ProductList(val categoryId: String) : FragmentNavigation

    data class QuickAdd(val productId: String) : FragmentNavigation

    data class GoToConfirmRestock(val productId: String) : FragmentNavigation

    /** The fragment tag the filter screen is shown under. */
    @JvmInline
    value class FilterScreenTag(val tag: String)

    /** The fragment tag the sort screen is shown under. */
    @JvmInline
    value class SortScreenTag(val tag: String)
}

/** Where a product tap leads: the product's page or, for a bundle, the bundle picker. */
sealed interface ProductDestination

/** The product page's argument ("productId"). */
data class ProductDetailsBundle(val productId: String) : ProductDestination

/** The bundle picker's argument, the bundle product's id. */
data class ChooseProductBundle(val productId: String) : ProductDestination
