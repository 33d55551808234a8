package app.bundle.ui

import androidx.compose.runtime.Composer
import app.cells.PasswordThemeComposables
import com.dorravex.model.api.product.ProductBundleItemState
import com.dorravex.model.config.BundleTheme

class BundleItemContent(
    private val viewState: BundleViewState,
    private val theme: BundleTheme?,
    private val model: ChooseProductBundleFragment,
    private val caseIndex: Int,
) : uo.l {

    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When bits 0x30 hold no change info for index, ask the composer and record 32 if
                // it changed, else 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if ((composer as n0.o_2).e(index)) 32 else 16)
                }
                // Skip the item when its inputs are unchanged
                if ((changed and 0x91) == 144 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    // The map lookup gives null both for a missing key and for an empty box, and
                    // the cell gets null either way.
                    val state = viewState.chosenItems[index]
                    val selected = viewState.selectedBox == index
                    val bundleCell = theme?.chosenList?.bundleCell
                    val viewModel = model.viewModel
                    val composerImpl = composer as n0.o_2
                    // Remembered callbacks, recreated only when the view model changes
                    composerImpl.Y(5004770)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onSelect: Any? = composerImpl.M()
                    val empty = n0.k_2.a
                    // Reuse the stored callback unless the view model differs or nothing was
                    // stored yet, so the cell sees a stable reference across recompositions.
                    if (viewModelChanged || onSelect === empty) {
                        onSelect = viewModel::setSelectedBox
                        composerImpl.j0(onSelect)
                    }
                    // Each Y(5004770) group must be closed by p(false) before the next one opens,
                    // or the two remembered slots would not line up.
                    composerImpl.p(false)
                    val removeViewModel = model.viewModel
                    composerImpl.Y(5004770)
                    val removeViewModelChanged = composerImpl.i(removeViewModel)
                    var onRemove: Any? = composerImpl.M()
                    if (removeViewModelChanged || onRemove === empty) {
                        onRemove = removeViewModel::removeSelectedColor
                        composerImpl.j0(onRemove)
                    }
                    composerImpl.p(false)
                    // The last argument moves the index change bits down for the cell's first
                    // parameter; for example, changed = 32 gives 4.
                    PasswordThemeComposables.ChosenBundleItemCell(
                        index,
                        state,
                        selected,
                        bundleCell,
                        onSelect as (Int) -> Unit,
                        onRemove as (Int) -> Unit,
                        composerImpl,
                        (changed shr 3) and 0xe
                    )
                }
            }
            else -> {
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changedArgValue = (changedArg as Number).toInt()
                val changed = if ((changedArgValue and 0x30) == 0) {
                    changedArgValue or (if ((composer as n0.o_2).e(index)) 32 else 16)
                } else {
                    changedArgValue
                }
                // Skip the item when its inputs are unchanged
                if ((changed and 0x91) == 144 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    // Direct list access throws if index is outside colorList.
                    val state = viewState.colorList[index]
                    // Selection uses equality, so every item in colorList equal to selectedColor
                    // shows as selected.
                    val selected = viewState.selectedColor == viewState.colorList[index]
                    val bundleCell = theme?.bundleList?.bundleCell
                    val viewModel = model.viewModel
                    val composerImpl = composer as n0.o_2
                    // Remembered callback, recreated only when the view model changes
                    composerImpl.Y(5004770)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onSelect: Any? = composerImpl.M()
                    if (viewModelChanged || onSelect === n0.k_2.a) {
                        onSelect = viewModel::setSelectedColor
                        composerImpl.j0(onSelect)
                    }
                    composerImpl.p(false)
                    // Passes 0 as the changed flags, so this call gives the cell no skip hints.
                    android.support.v4.media.session.b_2.f(
                        state,
                        selected,
                        bundleCell,
                        onSelect as (ProductBundleItemState) -> Unit,
                        composerImpl,
                        0
                    )
                }
            }
        }
        return Unit
    }
}
