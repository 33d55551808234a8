/*
 * Wraps one view lookup inside a second-layer footer as a no-argument function. The view is chosen
 * by kind when the object is built, and findViewById runs again on every invoke.
 */
package consent.secondlayer

import android.view.View
import android.widget.LinearLayout
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter

class FooterViewFinder(
    private val footer: UCSecondLayerFooter,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind other than 0 to 3, including negative values, returns the data collection
        // description label.
        return when (kind) {
            0 -> footer.findViewById<LinearLayout>(R.id.secondLayerVennLinks)
            1 -> footer.findViewById<View>(R.id.parentController)
            2 -> footer.findViewById<UCToggle>(R.id.toggleDataCollection)
            3 -> footer.findViewById<UCTextView>(R.id.labelDataCollection)
            else -> footer.findViewById<UCTextView>(R.id.labelDataCollectionDescription)
        }
    }
}
