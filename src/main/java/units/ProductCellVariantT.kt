package units

import dimens.DimensionUtils

/**
 * The unit conversions the chat widget's JavaScript bridge calls (chat.widget.IframeBridge): page
 * coordinates, given in dp, to pixels at the device's display density.
 */
object ProductCellVariantT {
    fun toPx(dp: Int): Int = DimensionUtils.dpToPx(dp)
}
