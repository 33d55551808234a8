// Stands in for Channel.io's ExpandableTextView: a text that shows two lines folded and all of
// them unfolded.
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.dordavel.channel.plugin.android.view.textview.ChTextView

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChTextView(context, attrs) {
    var isExpanded: Boolean = false
        private set

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = COLLAPSED_LINES
    }

    fun expand(onEnd: () -> Unit) {
        isExpanded = true
        maxLines = Int.MAX_VALUE
        onEnd()
    }

    fun collapse(onEnd: () -> Unit) {
        isExpanded = false
        maxLines = COLLAPSED_LINES
        onEnd()
    }

    private companion object {
        const val COLLAPSED_LINES = 2
    }
}
