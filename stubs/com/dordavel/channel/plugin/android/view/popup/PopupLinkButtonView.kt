// Stands in for Channel.io's popup link button: a button-like text in the colours of its link
// button colour.
package com.dordavel.channel.plugin.android.view.popup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.view.textview.ChTextView

class PopupLinkButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.ch_bg_message_link_button)
    }

    internal fun setPopupButtonColor(color: LinkButtonColor) {
        setTextColor(color.textColorSpec)
        backgroundTintList = ContextCompat.getColorStateList(context, color.popupBackgroundRes)
    }
}
