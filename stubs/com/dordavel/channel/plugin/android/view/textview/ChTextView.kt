// Stands in for Channel.io's ChTextView: a text view that also takes themed colours.
package com.dordavel.channel.plugin.android.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChannelThemedView

open class ChTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr), ChannelThemedView {
    fun setTextColor(colorSpec: ColorSpec) {
        super.setTextColor(getThemedColor(colorSpec))
    }
}
