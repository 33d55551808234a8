// Stands in for Channel.io's error view: a message for the kind of failure and a refresh button.
package io.channel.plugin.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R

class ChannelErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    enum class State(val messageRes: Int) {
        Default(R.string.ch_error_default),
        UnAvailableChannel(R.string.ch_error_unavailable_channel),
        InvalidAccess(R.string.ch_error_invalid_access),
        CannotUseServiceTemporary(R.string.ch_error_service_temporary),
    }

    private val message = TextView(context)
    private val refresh = Button(context).apply { setText(R.string.ch_error_refresh) }

    var state: State = State.Default
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(message)
        addView(refresh)
        setState(State.Default)
    }

    fun setState(state: State) {
        this.state = state
        message.setText(state.messageRes)
    }

    fun setOnRefreshClickListener(listener: () -> Unit) {
        refresh.setOnClickListener { listener() }
    }
}
