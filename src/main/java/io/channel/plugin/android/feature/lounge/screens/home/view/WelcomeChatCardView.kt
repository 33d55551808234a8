/*
 * Shows the lounge welcome card, made of the welcome message, a new-chat button and a
 * ManagerWorkingStateView. When attached to a window, it subscribes to two selectors. One supplies
 * the message item; the other supplies profile visibility, input disabling and the working state.
 * Both subscriptions are bound to this view. Taps on the message area or the button go to
 * onNewChatClick.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewWelcomeChatCardBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.selector.ChannelOperationSelectorKt.bindWelcomeChatCardState
import io.channel.plugin.android.selector.bindWelcomeMessage
import io.channel.plugin.android.view.button.NewChatButton

class WelcomeChatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewWelcomeChatCardBinding>(
    context, attrs, defStyleAttr
) {
    /**
     * The owner sets this callback; while it is null, taps do nothing.
     */
    var onNewChatClick: (() -> Unit)? = null

    override fun initBinding() = ChViewWelcomeChatCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override val bindingLifecycle = BindingLifecycle.VIEW

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In edit mode this returns before subscribing to any selector.
        if (!isInEditMode.not()) return

        // A null welcome item leaves the currently shown message unchanged.
        bindWelcomeMessage { item ->
            item?.let { binding.chViewWelcomeChat.setItem(it) }
        }.bind(this)

        // When the operator profile should not show, the message content is dimmed to 0.4 alpha;
        // otherwise it is drawn at full alpha.
        bindWelcomeChatCardState { shouldShowOperatorProfile, shouldDisableInput, managerWorkingState ->
            binding.chViewWelcomeChat.setChatItemContentAlpha(
                shouldShowOperatorProfile.ifTrue(1f, 0.4f)
            )

            binding.chButtonWelcomeCardNewChat.setState(
                NewChatButton.State.create(shouldShowOperatorProfile, shouldDisableInput)
            )

            binding.chViewWelcomeChatManagerWorkingState.apply {
                // Hides the whole child view for Hidden, in addition to setState hiding its root.
                if(managerWorkingState != ManagerWorkingStateView.State.Hidden) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            binding.chViewWelcomeChatManagerWorkingState.setState(managerWorkingState)
        }.bind(this)
    }

    /**
     * Both tap targets share one handler, so any change to the new-chat action applies to each of
     * them.
     */
    init {
        binding.chLayoutWelcomeCardMessage.setOnClickListener {
            onNewChatClick?.invoke()
        }

        binding.chButtonWelcomeCardNewChat.setOnClickListener {
            onNewChatClick?.invoke()
        }
    }
}
