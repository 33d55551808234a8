/*
 * Draws one lazy-list row, with its kind fixed by whichever public constructor built it: 1 for a
 * category cell, 0 for a selectable shop category and 2 for a numbered store location. The private
 * fields are untyped slots whose meaning depends on kind, and invoke casts them back to the types
 * that constructor took. Click handlers are wrapped in remember, keyed on the row's item and
 * callback, so recomposition reuses them until either one changes.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.compose.applyBorder
import util.applyBackground
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.lambdas.CategoryClickAction
import app.discover.renderCategoryByStyle
import app.dispatch.ClickCallback
import app.navigation.VennNavigator
import app.store.locations.StoreLocationScreens
import app.store.locations.StoreLocationSuccess
import app.store.locations.StoreLocatorViewModel
import androidx.compose.foundation.layout.Spacer
import com.dorravex.model.api.Category
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme

/**
 * Renders one row of a lazy list: a selectable category (kind 0),
 * a category cell (kind 1) or a store location (kind 2).
 */
class ListItemRenderer private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val theme: Any?,
    private val listTheme: Any?,
    private val separatorTheme: Any?,
    private val onItemClick: Function1<*, *>,
    private val selectedState: Any?
) {

    /**
     * Kind 1 stores showSpacing in the selectedState slot, and it decides for each index whether a
     * spacer follows the cell.
     */
    constructor(
        items: List<*>,
        theme: LabelTheme,
        listTheme: ListTheme,
        separatorTheme: ListSeparatorTheme,
        onItemClick: Function1<*, *>,
        showSpacing: Function1<*, *>
    ) : this(1, items, theme, listTheme, separatorTheme, onItemClick, showSpacing)

    /**
     * Kind 0 puts currentSelection in the separatorTheme slot and selectionState in the
     * selectedState slot.
     */
    constructor(
        items: List<*>,
        theme: ShopTheme,
        listTheme: ListTheme,
        onItemClick: Function1<*, *>,
        currentSelection: MutableState<Category?>,
        selectionState: MutableState<Category?>
    ) : this(0, items, theme, listTheme, currentSelection, onItemClick, selectionState)

    /**
     * Kind 2 puts navigator, storeLocator and uiState into the listTheme, separatorTheme and
     * selectedState slots, in that order.
     */
    constructor(
        items: List<*>,
        onItemClick: Function1<*, *>,
        theme: StoreLocationsTheme,
        navigator: VennNavigator,
        storeLocator: StoreLocatorViewModel,
        uiState: StoreLocationSuccess
    ) : this(2, items, theme, navigator, storeLocator, onItemClick, uiState)

    /**
     * scope is not read; index picks the element from items, and an element of the wrong type for
     * the kind throws ClassCastException at the cast.
     */
    @Composable
    fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> {
                val category = items[index] as Category
                val currentSelection = separatorTheme as MutableState<Category?>
                val isSelected = category == currentSelection.value
                val shopTheme = theme as ShopTheme
                // Any null along the theme chain leaves cellTheme null, and the shadow elevation
                // then falls back to 0.dp.
                val cellTheme = if (isSelected) {
                    shopTheme.list?.cell?.selected
                } else {
                    shopTheme.list?.cell?.unselected
                }

                val itemViewModifier = Modifier.applyBackground(cellTheme?.backgroundColor, RectangleShape)
                    .applyBorder(cellTheme?.borderStyle)
                    .shadow(elevation = cellTheme?.elevation?.dp ?: 0.dp)
                val separator = (listTheme as ListTheme).separator
                val value = currentSelection.value
                val children = currentSelection.value?.children ?: emptyList()
                // CategoryLambda compares the category with currentSelection and writes either the
                // category or null, if it was already selected, into selectionState. It then
                // passes currentSelection's value to onItemClick when that value has a non-null,
                // empty children list.
                val onCellClick = remember(category, onItemClick) {
                    CategoryLambda(
                        selectedState as MutableState<Category?>,
                        category,
                        onItemClick as (Category) -> Unit,
                        currentSelection
                    )
                }

                // children is empty when nothing is selected or the selection has no sub
                // categories.
                MenuItemRow(
                    itemViewModifier,
                    cellTheme,
                    separator,
                    category,
                    children,
                    value,
                    onItemClick as (Category) -> Unit,
                    onCellClick as () -> Unit
                )
            }

            1 -> {
                val item = items[index] as Category
                val modifier = Modifier.fillMaxWidth(1.0f)
                val onClick = remember(onItemClick, item) {
                    CategoryClickAction(onItemClick, item, 0)
                }
                renderCategoryByStyle(
                    modifier,
                    item,
                    theme as LabelTheme,
                    listTheme as ListTheme,
                    separatorTheme as ListSeparatorTheme,
                    onClick as () -> Unit
                )
                // A horizontal spacer of cellSpacing, converted with toInt, in dp is added only
                // when showSpacing returns true for this index and the list theme has a
                // cellSpacing.
                if ((selectedState as (Int) -> Boolean).invoke(index)) {
                    val cellSpacing = (listTheme as ListTheme?)?.cellSpacing
                    if (cellSpacing != null) {
                        Spacer(Modifier.width(cellSpacing.toInt().dp))
                    }
                }
            }

            else -> {
                // Every kind other than 0 and 1 reaches this branch and treats the row as a store
                // location.
                val item = items[index] as StoreLocationResponse
                val onClick = remember(onItemClick, item) {
                    // ClickCallback is built with code 21 around onItemClick and this item, and
                    // clickable makes the whole row fire it.
                    ClickCallback(21, onItemClick, item)
                }
                val storeContentModifier = Modifier.clickable(onClick = onClick)
                // The position is one-based, so index 0 is passed as 1.
                StoreLocationScreens.storeLocationContent(
                    storeContentModifier,
                    index + 1,
                    theme as StoreLocationsTheme,
                    item,
                    listTheme as VennNavigator,
                    separatorTheme as StoreLocatorViewModel,
                    selectedState as StoreLocationSuccess
                )
            }
        }
    }
}
