// Stands in for Channel.io's view helpers.
package com.dordavel.channel.plugin.android.extension

import android.view.View

object Views {
    /** Shows the view, or takes it out of the layout. */
    @JvmStatic
    fun setVisibility(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
