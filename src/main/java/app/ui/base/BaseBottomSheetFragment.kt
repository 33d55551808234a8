/*
 * Builds bottom sheet dialogs whose subclasses decide two things: whether the sheet opens expanded
 * and whether it can be dragged. The dialog built here applies the first when it is created and
 * leaves the second to a show listener.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i(javaClass.canonicalName + " onCreate")
        // Set before the dialog exists, because onCreateDialog reads theme to build it.
        setStyle(STYLE_NORMAL, 2132017477)
    }

    abstract fun shouldExpandOnOpen(): Boolean
    abstract fun isDraggable(): Boolean

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        if (shouldExpandOnOpen()) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.isFitToContents = false
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }
}
