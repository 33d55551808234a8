// Stands in for Channel.io's BaseBottomSheetDialog: a Material bottom sheet whose content is the
// view that a sheet's binding inflates.
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {
    /** Makes [view] the sheet's content. */
    fun addContentView(view: View) {
        setContentView(view)
    }
}
