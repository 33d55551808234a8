/*
 * Forwards a click to the callback with one of two targets from the variation data, chosen by
 * mode.
 */
package app.click2

import app.api.ProductVariationsExt

internal class StringClickListener(
    private val callback: (String) -> Unit,
    private val values: ProductVariationsExt,
    private val mode: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (mode) {
            // Mode 0 passes the primary target and any other mode, such as 1 or -1, passes the
            // secondary one; a null target throws.
            0 -> callback(values.primaryTarget!!)
            else -> callback(values.secondaryTarget!!)
        }
    }
}
