/*
 * Checks DefaultVariationSelector, which takes the options selector config, the option items, a
 * product and a shared done flag, and reports each chosen option as a name and value through a
 * callback. The first test calls the selector twice to show that the done flag blocks a second
 * selection. The second test compares a one-value option with a two-value option while the auto
 * flag is off.
 */
package app.loyalty.tiers

import androidx.compose.runtime.mutableStateOf
import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.shared.OptionsSelectorItemValue
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationOptionState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.OptionIdentifier
import com.dorravex.model.vlayout.VOptionsSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The options selector's default variation: when it is applied, and that it is applied once. */
class DefaultVariationSelectorTest {

    /**
     * Every variation built here has a maximum quantity of 5 and a price of 10.0; only the id, the
     * stock flag and the option pairs differ. Each pair becomes a ProductVariationOptionState with
     * null as its third argument.
     */
    private fun variation(id: String, inStock: Boolean, vararg options: Pair<String, String>) =
        ProductVariationState(
            id = id, name = id, isInStock = inStock, maxQuantity = 5, isPreOrder = false, preOrderDate = null,
            options = options.map { ProductVariationOptionState(it.first, it.second, null) },
            price = 10.0, isOnSale = false, originalPrice = 10.0, internationalPricing = emptyList(), sku = null,
        )

    /**
     * Every product field is fixed except the variations, so any difference in selection comes
     * from them alone.
     */
    private fun product(vararg variations: ProductVariationState) = ProductState(
        id = "p1", isOnSale = false, isOutOfStock = false, isLowStock = false, isNew = false,
        isRestockable = false, hasSubscriptionOptions = false, isInWishlist = false, brandName = "",
        productName = "Shirt", currentPrice = PriceState.None("10"), paginationCursor = "", imageUrl = "",
        productUrl = "", imageOverlayTags = emptyList(), additionalTags = emptyList(),
        basketQuantity = ProductQuantityState.Unknown, handle = "shirt", options = emptyList(),
        variations = variations.toList(), metaFields = emptyList(), relatedProductIds = emptyList(),
        loyaltyBadges = emptyList(), isPreview = false, isSubscriptionOnly = false, metaFieldsTags = emptyList(),
        imagesUrl = emptyList(), isFirstProductInList = false,
    )

    /**
     * A "Size" option whose values are all passed with true, identified as Option1.
     */
    private fun option(vararg values: String) = OptionsSelectorItem(
        "Size", emptyMap(), values.map { OptionsSelectorItemValue(it, true) }.toMutableList(), mutableMapOf(),
        OptionIdentifier.Option1,
    )

    @Test
    fun selectsTheFirstInStockVariationOnce() {
        // Keeps every callback in call order, so the asserts check both which pairs were reported
        // and their order.
        val selected = mutableListOf<Pair<String, String>>()
        // The same flag is given to the selector and read afterwards; the selector sets it.
        val done = mutableStateOf(false)
        // Auto flag on, with Size offering S and M; v1 is out of stock with S, and v2 is in stock
        // with M and Red.
        val selector = DefaultVariationSelector(
            VOptionsSelector(autoSetDefaultVariation = true), listOf(option("S", "M")),
            product(variation("v1", false, "Size" to "S"), variation("v2", true, "Size" to "M", "Colour" to "Red")),
            done,
        ) { name, value -> selected += name to value }

        selector()
        // The second call must add nothing, because the first call set the done flag.
        selector()

        // v1 is skipped as out of stock, and both of v2's pairs are reported in their listed
        // order, including Colour even though the option list holds only Size.
        assertEquals(listOf("Size" to "M", "Colour" to "Red"), selected)
        assertTrue(done.value)
    }

    @Test
    fun aSingleValueIsSelectedWithoutTheFlagAndSeveralValuesAreNot() {
        // With the auto flag off, an option that has one value, M, is still chosen.
        val single = mutableListOf<Pair<String, String>>()
        DefaultVariationSelector(
            VOptionsSelector(autoSetDefaultVariation = false), listOf(option("M")),
            product(variation("v1", true, "Size" to "M")), mutableStateOf(false),
        ) { name, value -> single += name to value }()
        assertEquals(listOf("Size" to "M"), single)

        // With the auto flag off and two values, S and M, nothing is chosen, even though the only
        // variation is in stock.
        val several = mutableListOf<Pair<String, String>>()
        val done = mutableStateOf(false)
        DefaultVariationSelector(
            VOptionsSelector(autoSetDefaultVariation = false), listOf(option("S", "M")),
            product(variation("v1", true, "Size" to "S")), done,
        ) { name, value -> several += name to value }()
        assertTrue(several.isEmpty())
        // The flag is set even when nothing was chosen, so the selection is never retried.
        assertTrue(done.value)
    }
}
