/*
 * Checks how a product card picks its price label theme and price texts from a PriceState. Only an
 * OriginalPrice with a Discounted state takes the discounted label, and a theme without a price
 * config gives no label. For the texts, the struck-through price is the compare-at price of a
 * Discounted state and is empty otherwise, while the shown price comes from the original price.
 */
package app.product.ui2

import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductCellCurrentPrice
import com.dorravex.model.theme.plp.ProductCellTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How a product card styles and shows its price: discounted or not, and the struck-through original. */
class PriceLabelsTest {

    /**
     * The two label themes differ only in background colour, so an equality check shows which one
     * was picked.
     */
    private val discounted = LabelTheme(backgroundColor = "#FF0000")
    private val regular = LabelTheme(backgroundColor = "#000000")
    private val theme = ProductCellTheme(currentPrice = ProductCellCurrentPrice(discounted = discounted, notDiscounted = regular))

    /**
     * Current text "40,00 €" with a Discounted state carrying "50,00 €" and "20"; both other
     * prices are "50,00 €" and carry no discount.
     */
    private val onSale = PriceState.OriginalPrice("40,00 €", ProductDiscountState.Discounted("50,00 €", "20"))
    private val fullPrice = PriceState.OriginalPrice("50,00 €", ProductDiscountState.None)
    private val noPrice = PriceState.None("50,00 €")

    @Test
    fun onlyADiscountedOriginalPriceTakesTheDiscountedLabel() {
        assertEquals(discounted, theme.selectPriceLabel(onSale))
        assertEquals(regular, theme.selectPriceLabel(fullPrice))
        assertEquals(regular, theme.selectPriceLabel(noPrice))
        // A default ProductCellTheme has no price config, so even a discounted price gets a null
        // label.
        assertNull(ProductCellTheme().selectPriceLabel(onSale))

        assertTrue(isDiscounted(onSale))
        assertFalse(isDiscounted(fullPrice))
        assertFalse(isDiscounted(noPrice))
    }

    @Test
    fun theStruckThroughPriceIsTheCompareAtPriceAndEmptyWithoutADiscount() {
        // originalPriceOf gives the Discounted state's compare-at text, and an empty string for
        // None.
        assertEquals("50,00 €", onSale.discountState.originalPriceOf())
        assertEquals("", fullPrice.discountState.originalPriceOf())
        // For an OriginalPrice, the shown price is its current text, "40,00 €", not the compare-at
        // "50,00 €".
        assertEquals("40,00 €", onSale.lowestVariationPrice())
        // A price state without an original price shows no price text.
        assertEquals("", noPrice.lowestVariationPrice())
    }
}
