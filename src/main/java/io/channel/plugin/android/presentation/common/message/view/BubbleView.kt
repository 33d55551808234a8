/*
 * Renders one message content item as a compact bubble. setItem first clears the link buttons
 * added by the previous item and toggles the content area, then fills the sender row, media
 * preview, text, link buttons, file row and badge in that order, all from the same item. Most
 * setters set the visibility of their views on every branch, so a reused view does not keep the
 * previous item's state. Taps on link buttons and on the web page link are reported through two
 * optional listeners, which are set beforehand through the public setter methods.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.databinding.ChViewBubbleBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.util.FileTextFormatUtils
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.util.fileComparator

class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewBubbleBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle = BindingLifecycle.VIEW

    /**
     * Called with the tapped link button's action; while null, taps on link buttons do nothing
     * beyond the button's own handling.
     */
    private var onActionButtonClickListener: ((Action) -> Unit)? = null
    /**
     * Called with the URL after Executor has already opened it; never called when the web page has
     * no URL.
     */
    private var onLinkClickListener: ((String) -> Unit)? = null

    override fun initBinding(): ChViewBubbleBinding =
        ChViewBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Alert shows a counted badge and Unread a plain marker, so at most one of the two badge views
     * is visible; null hides the badge container and both badges.
     */
    private fun setBadge(badgeItem: BadgeItem?) {
        with(binding) {
            chLayoutBubbleBadge.isVisible = badgeItem != null
            when (badgeItem) {
                is BadgeItem.Alert -> {
                    chBadgeBubbleUnread.isVisible = false
                    chBadgeBubbleAlert.isVisible = true
                    chBadgeBubbleAlert.text = Utils.getCount(badgeItem.alert, true)
                }

                is BadgeItem.Unread -> {
                    chBadgeBubbleUnread.isVisible = true
                    chBadgeBubbleAlert.isVisible = false
                }

                null -> {
                    chBadgeBubbleUnread.isVisible = false
                    chBadgeBubbleAlert.isVisible = false
                }
            }
        }
    }

    /**
     * Sources are chosen by priority: a meet message wins over blocks, blocks win over a web page,
     * and with none of them both text views are hidden and emptied. A web page link therefore
     * appears only when there is no meet and no blocks.
     */
    private fun setBubbleText(blocks: List<Block>?, webPage: WebPage?, messageMeet: MessageMeet?) {
        with(binding) {
            if (messageMeet != null) {
                chViewBubbleMessage.isVisible = true
                chTextBubbleWebPageLink.isVisible = false
                // Outbound calls that were never engaged read as invited while live and missed
                // afterwards; every other call reads as meeting while live and ended afterwards.
                // For example, an outbound front with engagedAt null and a state that is not live
                // gives the missed key.
                val meetingMessageKey: String = messageMeet.front?.let { front ->
                    if (front.direction.isOutbound() && front.engagedAt == null) {
                        if (messageMeet.state.isLive()) {
                            "ch.message_meet.state.invited"
                        } else {
                            "ch.message_meet.state.missed"
                        }
                    } else {
                        if (messageMeet.state.isLive()) {
                            "ch.message_meet.state.meeting"
                        } else {
                            "ch.message_meet.state.ended"
                        }
                    }
                } ?: ""

                chViewBubbleMessage.text = ResUtils.getString(context, meetingMessageKey)
            } else if (!blocks.isNullOrEmpty()) {
                chViewBubbleMessage.isVisible = true
                chTextBubbleWebPageLink.isVisible = false
                chViewBubbleMessage.setBlocks(blocks)
            } else if (webPage != null) {
                chViewBubbleMessage.isVisible = false
                chTextBubbleWebPageLink.isVisible = true
                // Shows the title when present and falls back to the URL, then to empty text when
                // both are missing.
                chTextBubbleWebPageLink.text = webPage.title.orElse(webPage.url) ?: ""
                // The URL is read when the tap happens; with no URL the tap opens nothing and the
                // link listener is not called.
                chTextBubbleWebPageLink.setOnClickListener {
                    val url = webPage.url ?: return@setOnClickListener
                    Executor.executeLinkAction(context, url, LinkType.URL)
                    onLinkClickListener?.invoke(url)
                }
            } else {
                // The texts are cleared as well as hidden, so a reused view cannot later reveal
                // stale content.
                chViewBubbleMessage.isVisible = false
                chViewBubbleMessage.text = ""
                chTextBubbleWebPageLink.isVisible = false
                chTextBubbleWebPageLink.text = ""
            }
        }
    }

    /**
     * File names show only when there are files and no blocks; as soon as any block is present,
     * the file row stays hidden even though files exist.
     */
    private fun setFileRow(files: List<File>?, blocks: List<Block>?) {
        with(binding) {
            if (!files.isNullOrEmpty() && (blocks.isNullOrEmpty())) {
                chTextBubbleFileName.isVisible = true
                val fileText =
                    FileTextFormatUtils.formatPlainTextMessage(context, files)
                chTextBubbleFileName.text = fileText
            } else {
                chTextBubbleFileName.isVisible = false
            }
        }
    }

    /**
     * Buttons are only appended here. This relies on setItem removing the old children first,
     * otherwise buttons from earlier items would pile up. Each button fills the width with weight
     * 1.
     */
    private fun setLinkButtons(linkButtons: List<Button>?) {
        with(binding) {
            chLayoutBubbleLinkButtons.isVisible = !linkButtons.isNullOrEmpty()
            linkButtons?.forEach { button ->
                val linkButton = PopupLinkButtonView(context)
                linkButton.setText(button.title)
                linkButton.setPopupButtonColor(LinkButtonColor.fromString(button.colorVariant))
                linkButton.setOnClickListener {
                    onActionButtonClickListener?.invoke(button.action)
                }

                chLayoutBubbleLinkButtons.addView(
                    linkButton,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1F
                    )
                )
            }
        }
    }

    private fun setPreviewables(files: List<File>?, webPage: WebPage?) {
        // a web page with a preview image takes the place of any file previews
        val previewables = files?.filter { it.isPreviewable() }?.sortedWith(fileComparator).orEmpty()
            .let { if (webPage?.previewUrl.isNullOrEmpty()) it else listOf(webPage) }
        // The image view's fixed layout size is the target thumbnail size; if its params are not
        // FrameLayout params, the whole media section is left as it was.
        val mediaLayoutParams = binding.chImageBubbleMedia.layoutParams as? FrameLayout.LayoutParams
        mediaLayoutParams?.let {
            val maxSize = Point(mediaLayoutParams.width, mediaLayoutParams.height)
            // Only the first previewable is shown: the web page when it has a preview URL,
            // otherwise the first file in fileComparator order.
            val previewable = previewables.firstOrNull()
            var imgSrc: String? = null
            if (previewable is File) {
                imgSrc = previewable.getThumbnailURL(maxSize)
            } else if (previewable is WebPage) {
                imgSrc = previewable.previewUrl
            }

            val isVideo = previewable is File && previewable.isVideo()
            // The YouTube icon depends on an exact, case-sensitive match of the publisher string.
            val isYoutube = previewable is WebPage && previewable.publisher == "YouTube"

            binding.chIconBubbleMediaVideo.isVisible = isVideo
            binding.chIconBubbleMediaYoutube.isVisible = isYoutube

            with(binding.chViewBubbleMedia) {
                // The media is hidden when nothing is previewable or when a file yields no
                // thumbnail URL.
                if (imgSrc == null) {
                    isVisible = false
                } else {
                    isVisible = true
                    GlideManager.with(context)
                        .load(imgSrc)
                        .into(binding.chImageBubbleMedia)
                }
            }
        }
    }

    /**
     * The avatar is hidden whenever the bubble leads with media or shows only link buttons. For
     * example, an item with no files, no blocks and two buttons gives isPassedLinkButton true, so
     * the avatar is hidden.
     */
    private fun setProfile(
        profile: ProfileEntity,
        timestamp: Long?,
        files: List<File>?,
        webPage: WebPage?,
        linkButton: List<Button>?,
        blocks: List<Block>?
    ) {
        val isPassedLinkPreview = (files?.any { it.isPreviewable() } ?: false) || (webPage?.previewUrl != null)
        // Elvis binds tighter than &&, so this reads as (buttons non-empty) and no blocks and no
        // files.
        val isPassedLinkButton = linkButton?.isNotEmpty() ?: false && blocks.isNullOrEmpty() && files.isNullOrEmpty()
        val isPassedCondition = isPassedLinkPreview || isPassedLinkButton

        with(binding) {
            if (!isPassedCondition) {
                chAvatarBubble.isVisible = true
                chAvatarBubble.set(profile)
            } else {
                chAvatarBubble.isVisible = false
            }
            chTextBubbleName.text = profile.name ?: ResUtils.getUnknown(context)
            // The relative time is formatted in the language currently held by SettingsStore.
            chTextBubbleTime.text = TimeUtils.formatRelativeDatetime(
                context,
                timestamp,
                SettingsStore.get().language.get()
            )

            // The profile passed in is the item itself, so the AI icon can appear only for chat
            // message items flagged isAi.
            if (profile is ChatMessageContentItem && profile.isAi) {
                binding.chImageBubbleAi.isVisible = true
            } else {
                binding.chImageBubbleAi.isVisible = false
            }
        }
    }

    /**
     * Link buttons are removed before anything is rebuilt, because setLinkButtons only adds views.
     */
    fun setItem(item: BaseMessageContentItem) {
        binding.chLayoutBubbleLinkButtons.removeAllViews()

        // Only blocks, files or a web page make the content area visible; buttons or a meet alone
        // do not count.
        val hasContent = item.blocks?.isNotEmpty() ?: false
            || item.files?.isNotEmpty() ?: false
            || item.webPage != null

        binding.chLayoutBubbleContent.isVisible = hasContent

        setProfile(item, item.timestamp, item.files, item.webPage, item.buttons, item.blocks)
        setPreviewables(item.files, item.webPage)
        setBubbleText(item.blocks, item.webPage, item.messageMeet)
        setLinkButtons(item.buttons)
        setFileRow(item.files, item.blocks)
        setBadge(item.badgeItem)
    }

    /**
     * Replaces any listener set earlier, so only one action listener is held at a time.
     */
    fun setOnActionButtonClickListener(listener: (Action) -> Unit) {
        this.onActionButtonClickListener = listener
    }

    /**
     * Replaces any earlier link listener.
     */
    fun setOnLinkClickListener(listener: (String) -> Unit) {
        this.onLinkClickListener = listener
    }
}
