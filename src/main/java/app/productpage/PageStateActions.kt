/*
 * Dispatches product page events to the fragment by kind, and each kind casts its untyped
 * argument. Kinds 0 and 1 rewrite the selected variation inside the view model's mutable UI state.
 * Kind 2 and every unlisted kind hand selections to view model methods. The remaining kinds
 * navigate through the fragment's router, and some of them require that router to be a
 * VennNavigator.
 */
package app.productpage

import app.navigation.VennNavigator
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import kotlinx.coroutines.flow.update
import kotlin.Unit

internal class PageStateActions(
    private val owner: ProductFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val plan = p1 as SellingPlan?
                owner.viewModel.mutableUiState.update {
                    val uip = it.userPageInputData
                    it.copy(
                        userPageInputData = uip.copy(
                            selectedVariation = uip.selectedVariation?.copy(selectedSellingPlan = plan)
                        )
                    )
                }
            }

            1 -> {
                // A null quantity is stored as it is and leaves the variation's other fields
                // untouched.
                val quantity = p1 as Int?
                owner.viewModel.mutableUiState.update {
                    val uip = it.userPageInputData
                    it.copy(
                        userPageInputData = uip.copy(
                            selectedVariation = uip.selectedVariation?.copy(selectedQuantity = quantity)
                        )
                    )
                }
            }

            2 -> {
                owner.viewModel.onProductSelected(p1 as ProductState)
            }

            3 -> {
                val productState = p1 as ProductState
                owner.router.showProductDetail(productState.id)
            }

            4 -> {
                val url = p1 as String?
                val f = owner
                val nav = f.router
                val viewModel = f.viewModel
                // pageService builds the shared link from the productUrl of the product currently
                // in uiState, which may be null.
                val productUrl = viewModel.uiState.value.data.productState?.productUrl
                (nav as VennNavigator).shareLink(
                    viewModel.pageService.buildShareUrl(productUrl)
                )
            }

            5 -> {
                owner.router.openUrl(p1 as String)
            }

            6 -> {
                val collectionHandle = p1 as String
                (owner.router as VennNavigator)
                    .showCollectionByHandle(collectionHandle)
            }

            7 -> {
                val p1 = p1 as String
                // This passes false as the second flag, while kind 8 passes true to showPage.
                owner.router.showSearchResults(p1, false)
            }

            8 -> {
                val s = p1 as String
                owner.router.showPage(s, true)
            }

            9 -> {
                (p1 as String?)?.let { (owner.router as VennNavigator).handleDeepLink(null, it) }
            }

            else -> {
                // This branch is reached for every kind not listed above, including negative
                // kinds.
                owner.viewModel.selectVariation(p1 as ProductVariationState)
            }
        }
    }
}
