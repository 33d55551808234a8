// Stands in for Channel.io's new chat button (the SDK is not served): enabled while a new chat may
// be started; otherwise disabled, showing when the channel operates next, if known.
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class NewChatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    sealed interface State {
        object Enabled : State

        class Disabled(val nextOperatingAt: Long?) : State

        companion object {
            fun create(allowNewChat: Boolean, nextOperatingAt: Long?): State =
                if (allowNewChat) Enabled else Disabled(nextOperatingAt)
        }
    }

    fun setState(state: State) {
        isEnabled = state is State.Enabled
    }
}
