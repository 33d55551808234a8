/*
 * Wraps a ChannelErrorView in a full-screen layout with an optional close button. setState passes
 * the error state to the nested view and shows or hides the close button. The refresh listener
 * goes through to the nested view, while the close listener is attached here. On attach, the close
 * button is pushed down by the top system-bar inset.
 */
package io.channel.plugin.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dordavel.channel.plugin.android.databinding.ChPluginViewFullscreenErrorBinding
import io.channel.plugin.android.base.view.BaseView

internal class ChFullScreenErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewFullscreenErrorBinding>(context, attrs, defStyleAttr) {

    /**
     * Pairs the nested view's error state with close-button visibility, so callers update both in
     * one setState call.
     */
    data class State(
        val errorState: ChannelErrorView.State,
        val showCloseButton: Boolean
    )

    override fun initBinding(): ChPluginViewFullscreenErrorBinding = ChPluginViewFullscreenErrorBinding
        .inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keeps the close button below the system bars
        val insets = ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.systemBars())
        // Insets are read once per attach. If the root has no insets yet, the top padding falls
        // back to 0, and left, right and bottom padding are always reset to 0.
        binding.chButtonErrorFullScreenClose.setPadding(
            0,
            insets?.top ?: 0,
            0,
            0
        )
    }

    fun setState(state: State) {
        binding.chErrorFullScreen.setState(state.errorState)
        binding.chButtonErrorFullScreenClose.run {
            if (state.showCloseButton) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    fun setOnRefreshClickListener(listener: () -> Unit) {
        binding.chErrorFullScreen.setOnRefreshClickListener(listener)
    }

    /**
     * Each call replaces the previous close listener on the button.
     */
    fun setOnCloseButtonClickListener(listener: () -> Unit) {
        binding.chButtonErrorFullScreenClose.setOnClickListener { listener() }
    }
}
