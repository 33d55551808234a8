/*
 * Shows a message content item as a full-screen popup and turns its clicks into callbacks and
 * marketing events. onShow hands the item to the content view, styles the close button from the
 * item's media, wires the click handlers against that item, then sends a view event. onHide resets
 * the content view. The popup-click and action-button callbacks are kept in fields and read at
 * click time, so they can be set before or after onShow. Most click paths act only when the base
 * class's chatId is non-null.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.view.button.CancelButton
import callback.ActionButtonClickListener

internal class FullScreenPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushFullScreenBinding>(context, attrs, defStyleAttr) {

    /**
     * Defaults are no-ops, so clicks before a setter is called do nothing.
     */
    private var onPopupClickListener: (String) -> Unit = {}
    private var onActionButtonClickListener: ActionButtonClickListener = ActionButtonClickListener { _, _, _, _ -> }

    override fun initBinding(): ChPluginViewPushFullScreenBinding {
        // Passing true attaches the inflated layout directly to this view.
        return ChPluginViewPushFullScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Previewable files give Dark; otherwise a missing web preview URL gives Light, else Dark. For
     * example, null files and a null previewUrl yield Light.
     */
    private fun MessageContentItem.getCloseButtonColor(): CancelButton.Type = when {
        files?.any { it.isPreviewable } == true -> CancelButton.Type.Dark
        webPage?.previewUrl == null -> CancelButton.Type.Light
        else -> CancelButton.Type.Dark
    }

    private fun setupClickListeners(item: MessageContentItem) {
        binding.chPopupFullScreenPopupContent.setOnClickListener { chatId?.let(onPopupClickListener) }
        binding.chPopupFullScreenPopupContent.setOnContentItemClickListener { contentItem ->
            when(contentItem) {
                FullScreenPopupContentView.ContentItem.Media -> chatId?.let(onPopupClickListener)
                FullScreenPopupContentView.ContentItem.Volume -> {
                    MarketingAction.sendClickEvent(item.marketing, null, chatId)
                }
                is FullScreenPopupContentView.ContentItem.Link -> {
                    // A link click records the link as the click target, then closes the popup.
                    MarketingAction.sendClickEvent(item.marketing, contentItem.link, chatId)
                    UserAction.closePopUp()
                }
                is FullScreenPopupContentView.ContentItem.ActionButton -> {
                    // The callback fires only when chatId, messageId and marketing are all
                    // non-null; otherwise the click is ignored.
                    chatId?.let { chatId ->
                        item.messageId?.let { messageId ->
                            item.marketing?.let { marketing ->
                                onActionButtonClickListener(chatId, marketing, messageId, contentItem.action)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onHide() {
        binding.chPopupFullScreenPopupContent.reset()
    }

    override fun onShow(item: MessageContentItem) {
        binding.chPopupFullScreenPopupContent.setItem(item)
        binding.chImageFullScreenPopupClose.setType(item.getCloseButtonColor())

        // Run on every show so the handlers capture the item currently displayed.
        setupClickListeners(item)

        MarketingAction.sendViewEvent(item.marketing, chatId)
    }

    override fun setOnActionButtonClickListener(listener: ActionButtonClickListener) {
        this.onActionButtonClickListener = listener
    }

    override fun setOnPopupClickListener(listener: (String) -> Unit) {
        this.onPopupClickListener = listener
    }

    override fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel?) -> Unit) {
        // chatId and alertLevel are read when the click happens, not when the listener is set.
        binding.chButtonPopupClose.setOnClickListener {
            chatId?.let {
                listener(it, alertLevel)
            }
        }
    }
}
