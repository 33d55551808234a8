/*
 * Runs when the bottom sheet dialog is shown, once its sheet container exists. It clears the
 * container's background and sets dragging from the owning fragment.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val fragment: BaseBottomSheetFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(android.R.color.transparent)

        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Asked on each show, so the fragment's answer can change between shows.
        behavior.isDraggable = fragment.isDraggable()
    }
}
