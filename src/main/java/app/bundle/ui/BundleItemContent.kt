/*
 * Renders one lazy item of the bundle screen, picked by caseIndex: 0 draws a chosen box from
 * chosenItems with select and remove callbacks, and any other value draws a color from colorList
 * with an assign callback. Each call reads the Compose changed flags for the item index and skips
 * the item when nothing changed. Otherwise it remembers view-model method references so the
 * callbacks keep their identity across recompositions, then emits the cell through call.
 */
package app.bundle.ui

import androidx.compose.runtime.Composer
import app.compose.call
import com.dorravex.model.api.product.ProductBundleItemState
import com.dorravex.model.config.BundleTheme

class BundleItemContent(
    private val viewState: BundleViewState,
    private val theme: BundleTheme?,
    private val model: ChooseProductBundleFragment,
    private val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When the caller left the index bits unset, the composer compares the index with
                // its last value and marks it changed (32) or same (16); e.g. flags 0x80 with an
                // unchanged index become 0x90.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Skip the item when its inputs are unchanged
                if ((changed and 0x91) == 144 && composer.skipping) {
                    // With 0x90 the mask yields 144, so a skipping composer jumps past the item
                    // and keeps its previous output.
                    composer.skipToGroupEnd()
                } else {
                    // This is a map lookup by key, so a box index missing from chosenItems gives a
                    // null state instead of an exception.
                    val state = viewState.chosenItems[index]
                    // At most one box is highlighted: the one whose index equals selectedBox.
                    val selected = viewState.selectedBox == index
                    val bundleCell = theme?.chosenList?.bundleCell
                    val viewModel = model.viewModel
                    val composerImpl = composer
                    // Remembered callbacks, recreated only when the view model changes
                    composerImpl.startReplaceGroup(5004770)
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var onSelect: Any? = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // Composer.Empty marks a slot that was never filled, so the reference is
                    // stored on first composition and again whenever a different view model
                    // instance arrives.
                    if (viewModelChanged || onSelect === empty) {
                        onSelect = viewModel::setSelectedBox
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    composerImpl.endReplaceGroup()
                    val removeViewModel = model.viewModel
                    // The remove callback gets its own replace group with the same key; the two
                    // groups are siblings, so each keeps its own remembered slot in order.
                    composerImpl.startReplaceGroup(5004770)
                    val removeViewModelChanged = composerImpl.changedInstance(removeViewModel)
                    var onRemove: Any? = composerImpl.rememberedValue()
                    if (removeViewModelChanged || onRemove === empty) {
                        onRemove = removeViewModel::removeSelectedColor
                        composerImpl.updateRememberedValue(onRemove)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.call {
                        // Both callbacks are kept as Any? in the slot table and cast back to (Int)
                        // -> Unit; the cell passes the box index to each.
                        ChosenBundleItemCell(
                            index,
                            state,
                            selected,
                            bundleCell,
                            onSelect as (Int) -> Unit,
                            onRemove as (Int) -> Unit
                        )
                    }
                }
            }
            else -> {
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changedArgValue = (changedArg as Number).toInt()
                val changed = if ((changedArgValue and 0x30) == 0) {
                    changedArgValue or (if (composer.changed(index)) 32 else 16)
                } else {
                    changedArgValue
                }
                // Skip the item when its inputs are unchanged
                if ((changed and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the map lookup above, list indexing needs index to be within
                    // colorList bounds; BundleListContent sizes the grid from colorList, so the
                    // indices match.
                    val state = viewState.colorList[index]
                    // Selection is by equality, so every entry equal to selectedColor is
                    // highlighted, including null entries when selectedColor is null.
                    val selected = viewState.selectedColor == viewState.colorList[index]
                    val bundleCell = theme?.bundleList?.bundleCell
                    val viewModel = model.viewModel
                    val composerImpl = composer
                    // Remembered callback, recreated only when the view model changes
                    composerImpl.startReplaceGroup(5004770)
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var onSelect: Any? = composerImpl.rememberedValue()
                    if (viewModelChanged || onSelect === androidx.compose.runtime.Composer.Empty) {
                        // assignItem receives the tapped item's state; BundleActionHandler calls
                        // the same method with null to clear it.
                        onSelect = viewModel::assignItem
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.call {
                        BundleItemCell(
                            state,
                            selected,
                            bundleCell,
                            onSelect as (ProductBundleItemState) -> Unit
                        )
                    }
                }
            }
        }
        return Unit
    }
}
