/*
 * Shows one of four fixed error layouts. Each State entry carries a translated title, an optional
 * description and whether the refresh button appears. setState applies these to the bound views,
 * picks between a static image and a channel avatar, and wires the status button to open an
 * external page. The view starts in Default at construction, so it shows content before any caller
 * sets a state. The refresh listener is set separately and stays in place across later setState
 * calls.
 */
package io.channel.plugin.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewChannelErrorBinding
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.util.IntentUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.text.TextSpec

internal class ChannelErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChannelErrorBinding>(context, attrs, defStyleAttr) {
    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    init {
        setState(State.Default)
    }

    /**
     * A null descriptionTextSpec hides the description view instead of showing empty text; only
     * UnAvailableChannel has one.
     */
    enum class State(
        val titleTextSpec: TextSpec,
        val descriptionTextSpec: TextSpec?,
        val showRefreshButton: Boolean
    ) {
        UnAvailableChannel(
            titleTextSpec = TextSpec.Translate("ch.error.channel_unavailable.title"),
            descriptionTextSpec = null,
            showRefreshButton = false
        ),
        /**
         * InvalidAccess is the only state whose image depends on the channel store; see
         * resolveErrorImage.
         */
        InvalidAccess(
            titleTextSpec = TextSpec.Translate("ch.error.default.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.unavailable.description"),
            showRefreshButton = false
        ),
        CannotUseServiceTemporary(
            titleTextSpec = TextSpec.Translate("ch.error.server.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.server.description"),
            showRefreshButton = true
        ),
        Default(
            titleTextSpec = TextSpec.Translate("ch.error.default.title"),
            descriptionTextSpec = TextSpec.Translate("ch.error.description"),
            showRefreshButton = true
        )
    }

    override fun initBinding(): ChViewChannelErrorBinding = ChViewChannelErrorBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setState(state: State) {
        resolveErrorImage(state)
        binding.chTextChannelErrorTitle.text = state.titleTextSpec.getText(context)
        binding.chTextChannelErrorDescription.run {
            if (state.descriptionTextSpec == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = state.descriptionTextSpec.getText(context)
            }
        }
        if (state.showRefreshButton) {
            binding.chButtonChannelErrorRefresh.visibility = View.VISIBLE
        } else {
            binding.chButtonChannelErrorRefresh.visibility = View.GONE
        }
        // The status listener is attached again on every setState call and does not depend on the
        // state.
        binding.chButtonChannelErrorStatus.setOnClickListener {
            IntentUtils.setUrl(context, "https://status.service.example/").startActivity()
        }
    }

    fun setOnRefreshClickListener(listener: (() -> Unit)?) {
        // With a null listener the button stays clickable but does nothing, because the ?. call
        // skips the invocation.
        binding.chButtonChannelErrorRefresh.setOnClickListener { listener?.invoke() }
    }

    /**
     * After each call exactly one of the static image and the avatar is visible, so a switch
     * between states never leaves both shown.
     */
    private fun resolveErrorImage(state: State) {
        when (state) {
            State.CannotUseServiceTemporary,
            State.UnAvailableChannel,
            State.Default -> {
                binding.chImageChannelError.visibility = View.VISIBLE
                binding.chAvatarChannelError.visibility = View.GONE
            }
            State.InvalidAccess -> {
                // Reads the current channel at call time. A later change in the store does not
                // update this view until setState runs again.
                val channel = ChannelStore.get().channelState.get()
                if (channel == null) {
                    binding.chImageChannelError.visibility = View.VISIBLE
                    binding.chAvatarChannelError.visibility = View.GONE
                } else {
                    // When a channel is available, the avatar replaces the generic image and is
                    // filled from that channel.
                    binding.chImageChannelError.visibility = View.GONE
                    binding.chAvatarChannelError.apply {
                        visibility = View.VISIBLE
                        set(channel)
                    }
                }
            }
        }
    }
}
