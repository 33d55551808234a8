// Stands in for Channel.io's toggle view (not served): the listener of its checked value.
package com.dordavel.channel.plugin.android.view.toggle

import android.content.Context
import android.widget.FrameLayout

class ChToggleView(context: Context) : FrameLayout(context) {
    fun interface OnCheckedValueChangedListener {
        fun onCheckValueChanged(view: ChToggleView, checked: Boolean, byUser: Boolean)
    }
}
