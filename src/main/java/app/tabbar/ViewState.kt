/*
 * Immutable tab bar UI state: the items plus the basket and wishlist counts.
 */
package app.tabbar

data class ViewState(
    val tabBarItems: List<TabBarItem>,
    val basketCount: Int,
    val wishListCount: Int,
)
