package dialogs

import androidx.fragment.app.Fragment
import ui.showMessageDialog

/** Dialogs the screens show by resource ids. */
object CornerTagComposables {
    /** A dialog over [fragment] with [titleRes] and [messageRes] and one button that closes it. */
    @JvmStatic
    fun showDialog(titleRes: Int, messageRes: Int, fragment: Fragment) =
        showMessageDialog(fragment.requireContext(), titleRes, messageRes)
}
