/*
 * An immutable snapshot of the tab screen: the selected tab, if any, and the counters as text.
 */
package app.basket3

data class ViewState(
    val selectedTab: SelectedTab?,
    val basketCounter: String,
    val wishlistCounter: String,
)
