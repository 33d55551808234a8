// Stands in for Channel.io's ColorSelector: Channel.io colours bubbles with the channel's colour,
// which the service sends; without it the plugin's own colours are handed over once.
package io.channel.plugin.android.selector

import android.content.Context
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.Binder
import io.channel.plugin.android.model.color.BubbleColorSet
import io.channel.plugin.android.model.color.ColorSpec

fun interface BubbleColorSetListener {
    fun onChange(colorSet: BubbleColorSet)
}

object ColorSelector {
    private val defaultBubble = BubbleColorSet(
        textColor = ColorSpec.Argb(0xFFFFFFFF.toInt()),
        backColor = ColorSpec.Semantic(R.color.ch_bgtxt_cobalt_normal),
    )

    private object Done : Binder() {
        override fun isRunning(): Boolean = false

        override fun unbind() = Unit
    }

    @JvmStatic
    fun bindFormSubmitButtonColorSet(context: Context, onChange: BubbleColorSetListener): Binder {
        onChange.onChange(defaultBubble)
        return Done
    }

    @JvmStatic
    fun bindBubbleColorSet(context: Context, onChange: BubbleColorSetListener): Binder {
        onChange.onChange(defaultBubble)
        return Done
    }
}
