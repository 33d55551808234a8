/*
 * Handles the shop screen's UI events, with the event kind fixed in the constructor and the event
 * value passed in untyped. Search bar focus updates the view model's focus and results-only flags,
 * and losing focus in discover mode navigates back. A submitted query opens search results and
 * hides the keyboard. A product opens quick add, and any other kind hands a link config to the
 * fragment's button linker.
 */
package app.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.di.ConfigManager
import app.dordatec.support.CommonHelpers
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import timber.log.Timber

/**
 * Callbacks of the shop screen, selected by [callbackKind]:
 * 0 search bar focus change, 1 search submit, 2 quick add of a product, otherwise a link button.
 */
class ShopCallbacks(
    private val fragment: ShopFragment,
    private val callbackKind: Int
) : (Any?) -> Unit {
    /**
     * p0 is cast to the type each kind expects, so passing the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?) {
        when (callbackKind) {
            0 -> {
                val p = p0 as Boolean
                val vm = fragment.getViewModel()
                vm.updateUIState {
                    it.copy(
                        isSearchBarFocused = p && (vm.vennConfig as ConfigManager).infoConfig.shopSmartSearch,
                        onlySearchResults = p,
                    )
                }
                // Focus loss in discover mode leaves the screen.
                if (!p && fragment.isDiscoverMode()) {
                    fragment.getNavigator().goBack()
                }
            }

            2 -> {
                val p = p0 as ProductState
                fragment.getNavigator().showQuickAdd(p.id)
            }

            1 -> {
                val p = p0 as String
                fragment.getNavigator().showSearchResults(p, false)
                try {
                    // The input method manager is fetched only while the activity has a focused
                    // view; otherwise imm is null and hiding is skipped.
                    val imm =
                        fragment.activity?.currentFocus?.let {
                            fragment.activity?.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            )
                        } as? InputMethodManager
                    imm?.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
                } catch (e: Exception) {
                    // Keyboard errors are logged and swallowed; the results navigation has already
                    // run.
                    Timber.d(e)
                }
            }

            else -> {
                // A null link config is passed on as is.
                val linkConfig = p0 as LinkConfig?
                CommonHelpers.applyLinkConfig(
                    fragment.buttonLinker,
                    linkConfig
                )
            }
        }
    }
}
