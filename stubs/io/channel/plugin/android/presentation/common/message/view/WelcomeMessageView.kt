// Stands in for Channel.io's welcome message view (the SDK is not served): the channel's name and
// its welcome message, whose content can be dimmed.
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import io.channel.plugin.android.presentation.common.message.model.WelcomeMessageContentItem

class WelcomeMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val nameView = TextView(context)
    private val messageView = TextView(context)

    init {
        orientation = VERTICAL
        addView(nameView)
        addView(messageView)
    }

    fun setItem(item: WelcomeMessageContentItem) {
        nameView.text = item.name
        messageView.text = item.plainText
    }

    /** Dims the message (1 for full, less to fade it). */
    fun setChatItemContentAlpha(alpha: Float) {
        nameView.alpha = alpha
        messageView.alpha = alpha
    }
}
