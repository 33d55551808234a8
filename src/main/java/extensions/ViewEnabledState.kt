package extensions

import android.view.View
import android.view.ViewGroup

/** Enables or disables this view and every view inside it (the address forms' editable state). */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).setEnabledState(enabled)
    }
}
