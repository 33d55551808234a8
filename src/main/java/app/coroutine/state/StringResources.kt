package app.coroutine.state

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Text helpers of the product cards.
 */
object StringResources {
    /**
     * The saving as a whole percentage of the original price, for the "%s%%"-style discount
     * label: 40.00 against 50.00 gives "20". A zero original price gives "0".
     */
    fun formatDiscountPercentage(currentPrice: BigDecimal, originalPrice: BigDecimal): String {
        if (originalPrice.signum() == 0) return "0"
        return originalPrice.subtract(currentPrice)
            .multiply(BigDecimal(100))
            .divide(originalPrice, 0, RoundingMode.HALF_UP)
            .toPlainString()
    }
}
