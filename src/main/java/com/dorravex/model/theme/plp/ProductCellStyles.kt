/*
 * String constants that name product cell style variants by their exact text.
 */
package com.dorravex.model.theme.plp

object ProductCellStyles {
    const val REVERSED = "reversed"
    const val REVERSED_CENTRED = "reversedCentred"
    const val REVERSED_IMAGE = "reversedImage"
    const val SINGLE_LINE_PRICES = "singleLinePrices"
}
