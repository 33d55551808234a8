// Stands in for Channel.io's ChTextView: a text view that also takes themed colours
// and texts by key.
package com.dordavel.channel.plugin.android.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.view.base.ChannelThemedView

open class ChTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr), ChannelThemedView {
    /** Shows the text Channel.io gives for a key (ResUtils). */
    fun setTextKey(key: String) {
        text = ResUtils.getString(context, key)
    }

    /** Shows a text given as is or by its key. */
    fun setTextSpec(textSpec: TextSpec) {
        text = textSpec.getText(context)
    }

    fun setTextColor(colorSpec: ColorSpec) {
        super.setTextColor(getThemedColor(colorSpec))
    }
}
