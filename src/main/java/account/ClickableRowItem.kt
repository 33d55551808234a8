/*
 * Holds one menu row: its icon id, its title and its click callback.
 */
package account

data class ClickableRowItem(
    val iconId: Int,
    val title: String,
    val onClickListener: () -> Unit
)
