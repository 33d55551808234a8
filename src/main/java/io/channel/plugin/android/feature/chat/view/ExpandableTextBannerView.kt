/*
 * Shows a text banner whose description is expanded and collapsed with one button. The button
 * appears only when there is text to reveal or fold. While collapsed, that means the text's last
 * line is ellipsized; while expanded, it means the text has more than two lines. Every change of
 * text or expand state calls resolveExpandButton, which delays the check until the text view has a
 * layout.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.dordavel.channel.plugin.android.databinding.ChViewExpandableTextBannerBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView

import io.channel.plugin.android.base.view.BaseView

internal class ExpandableTextBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewExpandableTextBannerBinding>(
    context, attrs, defStyleAttr
) {

    /**
     * Registers the click handler and schedules a first visibility check before any description
     * has been set.
     */
    init {
        onExpandButtonClick()
        resolveExpandButton()
    }

    override fun initBinding(): ChViewExpandableTextBannerBinding {
        val binding = ChViewExpandableTextBannerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        return binding
    }

    private fun collapse() {
        binding.chTextExpandableTextBanner.collapse {
            resolveExpandButton()
        }

        // The label changes as soon as collapse is called, while the visibility check runs
        // whenever collapse invokes its callback.
        binding.chButtonExpandableTextBanner.setTextKey("ch.chat_list_card.button.more")
    }

    private fun expand() {
        binding.chTextExpandableTextBanner.expand {
            resolveExpandButton()
        }

        binding.chButtonExpandableTextBanner.setTextKey("ch.messenger.fold")
    }

    /**
     * Checks only the last line's ellipsis count; with no layout yet it returns false, which hides
     * the button.
     */
    private fun isEllipsized(chTextExpandableTextBanner: ChTextView): Boolean {
        return with(chTextExpandableTextBanner) {
            val layout = layout

            return if (layout != null) {
                layout.getEllipsisCount(lineCount - 1) > 0
            } else {
                false
            }
        }
    }

    // Waits for the text to be laid out before checking line and ellipsis counts
    private fun resolveExpandButton() {
        binding.chTextExpandableTextBanner.post {
            updateExpandButtonVisibility(binding.chTextExpandableTextBanner, this)
        }
    }

    fun setDescription(description: String) {
        binding.chTextExpandableTextBanner.text = description

        // New text can change the line and ellipsis counts, so the button's visibility is worked
        // out again.
        resolveExpandButton()
    }

    /**
     * Toggles on the text view's own isExpanded flag, so this class keeps no expand state of its
     * own.
     */
    private fun onExpandButtonClick() = binding.chButtonExpandableTextBanner.setOnClickListener {
        when {
            binding.chTextExpandableTextBanner.isExpanded -> collapse()
            else -> expand()
        }
    }
    
    companion object {
        private fun updateExpandButtonVisibility(
            expandableText: ExpandableTextView,
            banner: ExpandableTextBannerView,
        ) {
            when {
                expandableText.isExpanded -> {
                    with(banner.binding.chButtonExpandableTextBanner) {
                        when {
                            // Once expanded, the text is not ellipsized, so the line count
                            // decides: 3 lines keep the fold button, while 2 lines hide it.
                            expandableText.lineCount > 2 -> isVisible = true
                            else -> isVisible = false
                        }
                    }
                }

                else -> {
                    with(banner.binding.chButtonExpandableTextBanner) {
                        when {
                            banner.isEllipsized(expandableText) -> isVisible = true
                            else -> isVisible = false
                        }
                    }
                }
            }
        }
    }
}
