/*
 * Shows a form message as a bubble: the title is the first input's label, and the description
 * gives the number of questions. It shows the same Alert, Unread or hidden badge states as the
 * message bubble. On each attach to a window, ColorSelector supplies the form submit color set,
 * which tints the icon and colors the card, bound with BIND_COLOR.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewBubbleFormBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.selector.ColorSelector

internal class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseView<ChViewBubbleFormBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle = BindingLifecycle.VIEW

    override fun initBinding(): ChViewBubbleFormBinding =
        ChViewBubbleFormBinding.inflate(LayoutInflater.from(context), this, true)

    fun setItem(form: Form, badgeItem: BadgeItem?) {
        with(binding) {
            // With no inputs, the title becomes null.
            chTextBubbleFormTitle.text = form.inputs.getOrNull(0)?.label
            // Two or more inputs use the counting key, so 3 inputs format the count 3 into it.
            // Zero or one input uses the singular question key.
            chTextBubbleFormDescription.text = if (form.inputs.size > 1) {
                String.format("ch.popup.question_count".translate(context), form.inputs.size)
            } else {
                "ch.popup.question".translate(context)
            }

            // The container shows only with a badge, and at most one of the Alert and Unread views
            // is visible.
            chLayoutBubbleFormBadge.isVisible = badgeItem != null
            when (badgeItem) {
                is BadgeItem.Alert -> {
                    chBadgeBubbleFormUnread.isVisible = false
                    chBadgeBubbleFormAlert.isVisible = true
                    chBadgeBubbleFormAlert.text = Utils.getCount(badgeItem.alert, true)
                }

                is BadgeItem.Unread -> {
                    chBadgeBubbleFormUnread.isVisible = true
                    chBadgeBubbleFormAlert.isVisible = false
                }

                null -> {
                    chBadgeBubbleFormUnread.isVisible = false
                    chBadgeBubbleFormAlert.isVisible = false
                }

            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Colors are bound on attach rather than in setItem, so they apply whether or not an item
        // has been set.
        ColorSelector.bindFormSubmitButtonColorSet(context) { colorSet ->
            with(binding) {
                chImageBubbleForm.setTint(colorSet.textColor)
                chCardBubbleForm.setCardBackgroundColor(colorSet.backColor)
            }
        }.bind(this, BindAction.BIND_COLOR)
    }
}
