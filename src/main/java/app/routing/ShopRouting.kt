package app.routing

import app.navigation.VennNavigator
import app.theme.mapping.Router

/**
 * Opens the shop container from the homepage on [tabIndex]; [smartSearch] opens it straight on its
 * search (the homepage's search entry).
 */
fun Router.openFromHomepage(tabIndex: Int, smartSearch: Boolean) {
    (this as VennNavigator).showShopContainer(tabIndex, false, smartSearch, false, null, true)
}

/**
 * Opens the shop container from a product list (as the list's shop button does); [smartSearch]
 * opens it straight on its search, [tabSmartSearch] on the search tab.
 */
fun Router.openFromProductList(smartSearch: Boolean, tabSmartSearch: Boolean) {
    (this as VennNavigator).showShopContainer(0, false, smartSearch, tabSmartSearch, null, true)
}
