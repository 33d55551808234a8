// Stands in for Channel.io's popup close button (the SDK is not served): the close icon, dark over a
// popup's media, light over a plain one.
package io.channel.plugin.android.view.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dordavel.channel.plugin.android.R

class CancelButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    enum class Type { Dark, Light }

    init {
        setImageResource(R.drawable.ch_icon_close)
        setType(Type.Light)
    }

    /** Dark: a white icon, readable over an image; Light: a dark grey one, over a light card. */
    fun setType(type: Type) {
        setColorFilter(if (type == Type.Dark) Color.WHITE else Color.DKGRAY)
    }
}
