/*
 * Pairs an untyped list of tabs with the index of the selected tab.
 */
package pager

class TabSection(
        val selectedIndex: Int,
        val tabs: ArrayList<*>
)
