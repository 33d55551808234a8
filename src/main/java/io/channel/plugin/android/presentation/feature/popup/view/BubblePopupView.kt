/*
 * Bubble-style popup that fills its binding with a message item's contents and optional form, and
 * places itself at the top or bottom of a FrameLayout parent. Click handlers read chatId from the
 * base class at click time, so they use whichever chat is current when the click happens. The
 * action-button listener is kept in a field and called from inside the contents view's callback.
 * The popup and close listeners are attached directly to binding views. Each of these fires only
 * while chatId is set.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.hasNoPopUpContents

class BubblePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushBubbleBinding>(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so action clicks before a listener is set are ignored. Each setter call
     * replaces the previous listener and does not chain it.
     */
    private var actionButtonClickListener: (String, Marketing?, String, Action) -> Unit = { _, _, _, _ -> }

    /**
     * Inflates with attachToParent true, so the layout becomes a child of this view.
     */
    override fun initBinding(): ChPluginViewPushBubbleBinding {
        return ChPluginViewPushBubbleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onShow(item: MessageContentItem) {
        // contents
        binding.chCardBubblePopupContents.apply {
            // The contents card is hidden when the item has no popup contents. Otherwise the inner
            // view is filled, and its link and action callbacks are rebound on every show.
            if (!item.hasNoPopUpContents) {
                visibility = View.VISIBLE
                binding.chViewBubblePopup.apply {
                    setItem(item)
                    setOnLinkClickListener { link ->
                        MarketingAction.sendClickEvent(item.marketing, link, this@BubblePopupView.chatId)
                        UserAction.closePopUp()
                    }
                    // Action clicks reach the stored listener only when both chatId and the item's
                    // messageId are non-null; otherwise the click is dropped. The field is read at
                    // click time, so a listener set after show is still used.
                    setOnActionButtonClickListener { action ->
                        this@BubblePopupView.chatId?.let { chatId ->
                            item.messageId?.let { messageId ->
                                actionButtonClickListener.invoke(chatId, item.marketing, messageId, action)
                            }
                        }
                    }
                }
            } else {
                visibility = View.GONE
            }
        }

        // form
        binding.chLayoutBubblePopupForm.apply {
            // The form area is shown only for items that carry a form. The form view receives null
            // as its second argument.
            item.form?.let {
                visibility = View.VISIBLE
                binding.chFormBubblePopup.setItem(it, null)
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    override fun onHide() {
    }

    override fun setOnActionButtonClickListener(listener: (String, Marketing?, String, Action) -> Unit) {
        actionButtonClickListener = listener
    }

    override fun setOnPopupClickListener(listener: (String) -> Unit) {
        binding.chRootBubblePopup.setOnClickListener {
            chatId?.let { chatId ->
                listener(chatId)
            }
        }
    }

    override fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel?) -> Unit) {
        binding.chButtonPopUpClose.setOnClickListener {
            chatId?.let { chatId ->
                listener(chatId, alertLevel)
            }
        }
    }

    /**
     * A null option falls back to a default BubbleOption. The method returns without changes if
     * this view's or the container's params are not FrameLayout params. The container takes this
     * view's left and right margins, the option's pixelsYMargin on the edge side, and 4dp padding
     * on the inner side. For example, TOP with pixelsYMargin 24 gives margins (left, 24, right, 0)
     * and bottom padding of 4dp.
     */
    fun setPopupPosition(bubbleOption: BubbleOption?) {
        val option = bubbleOption ?: BubbleOption()

        val lp = layoutParams as? FrameLayout.LayoutParams ?: return
        val cp = binding.chLayoutBubblePopupContainer.layoutParams as? FrameLayout.LayoutParams ?: return

        val margin4 = Utils.dpToPx(4f)
        val leftMargin = lp.leftMargin
        val rightMargin = lp.rightMargin

        val paddingPx = margin4
        // Positions other than TOP and BOTTOM leave gravity, margins and gradient unchanged, but
        // both params are still reassigned below.
        when (option.position) {
            BubblePosition.TOP -> {
                lp.gravity = Gravity.TOP
                cp.setMargins(leftMargin, option.pixelsYMargin.toInt(), rightMargin, 0)
                binding.chLayoutBubblePopupContainer.setPadding(0, 0, 0, paddingPx.toInt())
                binding.chLayoutPopupGradient.background =
                    getThemedDrawable(R.drawable.ch_plugin_background_popup_gradient_black_top_bottom)
            }

            BubblePosition.BOTTOM -> {
                lp.gravity = Gravity.BOTTOM
                cp.setMargins(leftMargin, 0, rightMargin, option.pixelsYMargin.toInt())
                binding.chLayoutBubblePopupContainer.setPadding(0, paddingPx.toInt(), 0, 0)
                binding.chLayoutPopupGradient.background =
                    getThemedDrawable(R.drawable.ch_plugin_background_popup_gradient_black_bottom_top)
            }

            else -> Unit
        }

        // Reassigning the params after editing them in place makes the view request a new layout.
        layoutParams = lp

        binding.chLayoutBubblePopupContainer.layoutParams = cp
    }
}
