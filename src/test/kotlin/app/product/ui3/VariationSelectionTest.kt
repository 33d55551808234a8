/*
 * Checks the product page's single-variation selector in two parts. VariationClickHandler decides
 * whether a tapped variation is selected or reported unavailable, depending on stock, the config's
 * out-of-stock allowance and, for preview products, the selector's preview setting.
 * AutoSelectVariationAction picks the first in-stock variation once, guarded by a shared done
 * flag, and picks nothing when its second argument is true. The tap helper turns the two callbacks
 * into a single string so that each case can be compared in one assert.
 */
package app.product.ui3

import androidx.compose.runtime.mutableStateOf
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSelectorOptions
import com.dorravex.model.vlayout.VSingleVariationSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The product page's single-variation selector: which taps select, and the default selection. */
class VariationSelectionTest {

    /**
     * Every variation here has no options and the same price and quantity; only the id and the
     * stock flag differ.
     */
    private fun variation(id: String, inStock: Boolean) = ProductVariationState(
        id = id, name = id, isInStock = inStock, maxQuantity = 5, isPreOrder = false, preOrderDate = null,
        options = emptyList(), price = 10.0, isOnSale = false, originalPrice = 10.0,
        internationalPricing = emptyList(), sku = null,
    )

    /**
     * isRestockable is true for every product built here; only the variations and the preview flag
     * vary.
     */
    private fun product(variations: List<ProductVariationState>, isPreview: Boolean = false) = ProductState(
        id = "p1", isOnSale = false, isOutOfStock = false, isLowStock = false, isNew = false,
        isRestockable = true, hasSubscriptionOptions = false, isInWishlist = false, brandName = "",
        productName = "Shirt", currentPrice = PriceState.None("10"), paginationCursor = "", imageUrl = "",
        productUrl = "", imageOverlayTags = emptyList(), additionalTags = emptyList(),
        basketQuantity = ProductQuantityState.Unknown, handle = "shirt", options = emptyList(),
        variations = variations, metaFields = emptyList(), relatedProductIds = emptyList(),
        loyaltyBadges = emptyList(), isPreview = isPreview, isSubscriptionOnly = false,
        metaFieldsTags = emptyList(), imagesUrl = emptyList(), isFirstProductInList = false,
    )

    /** Taps the variation at [index] and tells what happened: "selected" or "unavailable". */
    private fun tap(
        variations: List<ProductVariationState>,
        index: Int,
        allowOutOfStock: Boolean = false,
        product: ProductState = product(variations),
        canSelectInPreview: Boolean? = null,
    ): String {
        // Stays empty if neither callback runs, so a failing assert shows that no path was taken.
        var outcome = ""
        // The handler gets the whole list and the index, and is then invoked with the tapped
        // variation. The select callback receives that variation, while the unavailable callback
        // receives the product, which is why the asserts expect "unavailable p1".
        VariationClickHandler(
            variations, index, AndroidAttributesConfig(allowSelectingOutOfStock = allowOutOfStock), product,
            VSingleVariationSelector(options = VSelectorOptions(canSelectInPreview = canSelectInPreview)),
            { outcome = "selected ${it.id}" }, { outcome = "unavailable ${it.id}" },
        )(variations[index])
        // Holds the last callback's result, or "" if none ran.
        return outcome
    }

    @Test
    fun aTapSelectsInStockVariationsAndReportsOutOfStockOnesUnlessTheConfigAllowsThem() {
        val variations = listOf(variation("S", inStock = true), variation("M", inStock = false))

        // S is in stock, so it is selected; M is out of stock, so it is reported unavailable
        // unless allowSelectingOutOfStock is on.
        assertEquals("selected S", tap(variations, 0))
        assertEquals("unavailable p1", tap(variations, 1))
        assertEquals("selected M", tap(variations, 1, allowOutOfStock = true))
    }

    @Test
    fun aPreviewProductSelectsOutOfStockVariationsOnlyWhenTheSelectorAllowsIt() {
        val variations = listOf(variation("M", inStock = false))
        val preview = product(variations, isPreview = true)

        // For a preview product the selector's canSelectInPreview decides the outcome: true
        // selects the out-of-stock M, and false reports it unavailable.
        assertEquals("selected M", tap(variations, 0, product = preview, canSelectInPreview = true))
        assertEquals("unavailable p1", tap(variations, 0, product = preview, canSelectInPreview = false))
    }

    @Test
    fun theFirstInStockVariationIsSelectedByDefaultOnceAndNeverOverAUsersChoice() {
        val selected = mutableListOf<String>()
        val done = mutableStateOf(false)
        // S is out of stock and M is in stock, so the default must skip to M.
        val product = product(listOf(variation("S", inStock = false), variation("M", inStock = true)))
        val auto = AutoSelectVariationAction(VSingleVariationSelector(), false, product, { selected += it.id }, done)

        auto()
        // The second call selects nothing more, because the first one set the shared flag.
        auto()
        assertEquals(listOf("M"), selected)
        assertTrue(done.value)

        val byUser = mutableListOf<String>()
        // With true as the second argument, nothing is selected, even though M is in stock and the
        // flag starts false.
        AutoSelectVariationAction(VSingleVariationSelector(), true, product, { byUser += it.id }, mutableStateOf(false))()
        assertTrue(byUser.isEmpty())
    }
}
