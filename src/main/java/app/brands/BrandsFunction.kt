/*
 * Callback adapter whose kind decides how target and index are used. Kind 0 stores the element's
 * vertical position in root under key index in a snapshot state map. Kind 1 builds a
 * FragmentRemover from a FragmentManager and index. Other kinds cut text field input to index
 * characters before forwarding it.
 */
package app.brands

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentManager
import app.basket3.FragmentRemover

class BrandsFunction(
    val target: Any?,
    val index: Int,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (this.kind) {
        0 -> {
            val coordinates = value as LayoutCoordinates
            val key: Int = this.index
            // The y is measured in root coordinates, so values stored under different indices can
            // be compared with each other.
            val y = coordinates.positionInRoot().y
            (this.target as SnapshotStateMap<Int, Float>).put(key, y)
            Unit
        }
        1 -> {
            value as DisposableEffectScope
            // The scope is cast but otherwise unused, and the new FragmentRemover is returned to
            // the caller.
            FragmentRemover(this.target as FragmentManager, this.index)
        }
        else -> {
            // Keeps at most index characters of the text, then hands the updated copy to target.
            val textValue = value as TextFieldValue
            val text = textValue.text
            // For example, index 3 and "abcdef" give "abc", and only the text changes in the copy.
            val updated = textValue.copy(text = text.take(this.index))
            (this.target as (Any?) -> Any?).invoke(updated)
            Unit
        }
    }
}
