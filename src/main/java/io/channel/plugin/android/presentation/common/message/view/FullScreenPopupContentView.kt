/*
 * Renders one message item inside a full-screen popup: a profile header, a media pager of
 * previewable files or a web page preview, message blocks or a web page link, link buttons and a
 * file-count row. setItem clears all state through reset and then runs the setup steps in a fixed
 * order. setPreviewables stores previewableFiles, and onPageChanged reads it together with webPage
 * on every page change to update the page counter and the volume button. The volume toggle lives
 * in volumeOn and is pushed to the pager adapter. Taps on media, volume, the web page link and
 * link buttons are reported as ContentItem values to the single listener given to
 * setOnContentItemClickListener.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewFullScreenPopupContentBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.presentation.common.message.adapter.FullScreenPopupContentMediaListAdapter
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.util.UrlUtils
import io.channel.plugin.android.util.getFileComparator
import java.util.Locale

internal class FullScreenPopupContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewFullScreenPopupContentBinding>(context, attrs, defStyleAttr) {

    /**
     * Kinds of user interaction sent to the click listener; Link carries the URL that was opened,
     * and ActionButton carries the tapped button's action.
     */
    sealed interface ContentItem {
        data class Link(val link: String) : ContentItem
        data class ActionButton(val action: Action) : ContentItem
        object Media : ContentItem
        object Volume : ContentItem
    }

    /**
     * Created once and reused for every item; reset clears it, and a tap on any page is reported
     * as Media.
     */
    private val viewPagerAdapter = FullScreenPopupContentMediaListAdapter {
        onContentItemClickListener?.invoke(ContentItem.Media)
    }

    /**
     * Previewable files of the current item after filtering and sorting; null after reset and an
     * empty list when there are none.
     */
    private var previewableFiles: List<File>? = null
    private var webPage: WebPage? = null
    /**
     * Starts false after every reset; onClickVolumeButton keeps the icon and the adapter in step
     * with it.
     */
    private var volumeOn: Boolean = false
    private var onContentItemClickListener: ((ContentItem) -> Unit)? = null

    /**
     * Defers onPageChanged with post, so it runs on a later turn of the UI thread instead of
     * inside the selection callback.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.chViewFullScreenPopupContentMedia.post {
                onPageChanged(position)
            }
        }
    }

    init {
        with(binding.chViewFullScreenPopupContentMedia) {
            // Keeps up to three pages on each side of the current page alive rather than rebinding
            // them on every swipe.
            offscreenPageLimit = 3
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // disable the overscroll effect and item animations of the inner list
            (getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = null
            }
        }

        binding.chButtonFullScreenPopupContentVolume.setOnClickListener { onClickVolumeButton() }
    }

    override fun initBinding(): ChViewFullScreenPopupContentBinding {
        return ChViewFullScreenPopupContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Builds the ConstraintLayout dimension ratio for the pager; a missing height or one of zero
     * or below gives "1:1".
     */
    private fun getPreviewableRatio(width: Int?, height: Int?): String {
        if (width != null && height != null && height > 0) {
            val ratio = width.toFloat() / height.toFloat()

            // Portrait images are squared and very wide ones are capped: 900x1200 gives 0.75, so
            // "1:1"; 3000x1000 gives 3.0, above 1.78, so "16:9"; 1200x900 gives 1.33, so
            // "1200:900".
            return if (ratio < 1.0f) {
                "1:1"
            } else if (ratio > 16f / 9f) {
                "16:9"
            } else {
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                String.format(Locale.ENGLISH, "%d:%d", width, height)
            }
        } else {
            return "1:1"
        }
    }

    private fun onClickVolumeButton() {
        volumeOn = !volumeOn
        binding.chImageFullScreenPopupContentVolume.setImageResource(
            if (volumeOn) R.drawable.ch_icon_volume_up_filled else R.drawable.ch_icon_volume_off_filled
        )
        viewPagerAdapter.changeVolume(volumeOn)
        // Reported only after the icon and the adapter already reflect the new state.
        onContentItemClickListener?.invoke(ContentItem.Volume)
    }

    private fun onPageChanged(position: Int) {
        // -1 when previewableFiles is null, so the counter text is left untouched.
        val pagerCount = previewableFiles?.size ?: -1

        if (pagerCount > 1) {
            // Shows a one-based position, for example page index 0 of 3 files becomes "1/3".
            binding.chTextFullScreenPopupContentImageMultiple.text = "${position + 1}/$pagerCount"
        }

        binding.chButtonFullScreenPopupContentVolume.apply {
            val file = previewableFiles?.getOrNull(position)
            // The button appears for a video file at this position, or whenever the stored web
            // page URL yields a YouTube video id.
            isVisible = file?.isVideo() == true || UrlUtils.getYouTubeVideoId(webPage?.url) != null
        }

        viewPagerAdapter.changePosition(position)
    }

    /*
     * View Setups
     */
    /**
     * Shows the message layout and the body layout only when they have something to display.
     */
    private fun setContentLayout(
        blocks: List<Block>,
        webPage: WebPage?,
        files: List<File>,
        buttons: List<Button>,
    ) {
        // The message layout is hidden only when there are no blocks, no files or at least one
        // previewable, and no web page or a previewable one; for example, a lone previewable image
        // hides it, while a lone non-previewable file shows it.
        val hasPreviewable = files.any { it.isPreviewable() } || webPage?.previewUrl != null
        val isImageOrFileEmpty = files.isEmpty() || hasPreviewable
        val cardMessageVisible = !(blocks.isEmpty() && isImageOrFileEmpty && (webPage == null || hasPreviewable))
        // The body still shows when only buttons exist.
        val holderVisible = cardMessageVisible || buttons.isNotEmpty()

        binding.chLayoutFullScreenPopupContentMessage.isVisible = cardMessageVisible
        binding.chLayoutFullScreenPopupContentBody.isVisible = holderVisible
    }

    private fun setFileRow(
        files: List<File>?,
        blocks: List<Block>?,
    ) {
        val targetFiles = files.takeIf {
            // The row shows only when there are no blocks, at least one file, and none of the
            // files is previewable.
            blocks.isNullOrEmpty() && !it.isNullOrEmpty() && it.none(File::isPreviewable)
        }

        binding.chTextFullScreenPopupContentFileName.isVisible = targetFiles != null

        if (targetFiles == null) return

        val fileSizeText =
            if (targetFiles.size == 1)
                // One file uses the singular text; three files format the plural text with 3.
                translate("ch.popup.alt_text.file", context)
            else
                translate("ch.popup.alt_text.files", context).format(targetFiles.size)

        binding.chTextFullScreenPopupContentFileName.text = fileSizeText
    }

    private fun setLinkButtons(linkButtons: List<Button>?) {
        // Relies on reset having removed the earlier buttons; otherwise each call would append
        // duplicates.
        binding.chLayoutFullScreenPopupContentLinkButtons.isVisible = linkButtons.isNullOrEmpty().not()
        linkButtons?.forEach { linkButton ->
            binding.chLayoutFullScreenPopupContentLinkButtons.addView(
                PopupLinkButtonView(context).apply {
                    text = linkButton.title
                    setPopupButtonColor(LinkButtonColor.fromString(linkButton.colorVariant))
                    // Each button reports its own action, captured when the view is built.
                    setOnClickListener {
                        onContentItemClickListener?.invoke(ContentItem.ActionButton(linkButton.action))
                    }
                },
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f,
                )
            )
        }
    }

    private fun setPreviewables(messageId: String?, files: List<File>?, webPage: WebPage?) {
        // A fresh filtered list is sorted with the shared file comparator.
        previewableFiles =  files
            ?.filterTo(mutableListOf()) { it.isPreviewable() }
            ?.sortedWith(getFileComparator())
            ?: emptyList()
        // A web page with a non-empty previewUrl takes precedence, so the pager shows only that
        // page even when previewable files exist.
        val previewablesForViewPager = if (webPage?.previewUrl?.isNotEmpty() == true) {
            listOf(webPage)
        } else {
            previewableFiles?.takeIf { it.isNotEmpty() }
        } ?: emptyList()

        if (previewablesForViewPager.isEmpty()) {
            viewPagerAdapter.clear()
            binding.chViewFullScreenPopupContentMedia.isVisible = false
            return
        } else {
            binding.chViewFullScreenPopupContentMedia.isVisible = true
            binding.chViewFullScreenPopupContentMedia.adapter = viewPagerAdapter

            (binding.chViewFullScreenPopupContentMedia.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Sized from the first page; if it is not Previewable, both sides are null and the
                // ratio is "1:1".
                val firstPreviewable = previewablesForViewPager.firstOrNull() as? Previewable
                it.dimensionRatio = getPreviewableRatio(
                    firstPreviewable?.width,
                    firstPreviewable?.height
                )
            }

            // reset unregisters this callback, so each setItem registers it exactly once.
            binding.chViewFullScreenPopupContentMedia.registerOnPageChangeCallback(onPageChangeCallback)
            viewPagerAdapter.setPreviewables(messageId, previewablesForViewPager)

            binding.chLayoutFullScreenPopupContentImageMultiple.apply {
                if (previewablesForViewPager.size > 1) {

                    isVisible = true
                    binding.chTextFullScreenPopupContentImageMultiple.text =
                        "1/${previewablesForViewPager.size}"
                } else
                    isVisible = false
            }

            // Sets the counter and the volume button for the first page immediately, rather than
            // waiting for a page change.
            onPageChanged(0)
        }
    }

    private fun setProfile(
        name: String?,
        timestamp: Long,
        linkButtons: List<Button>?,
        blocks: List<Block>?,
        files: List<File>?,
        webPage: WebPage?,
    ) {
        val lang: Language = SettingsStore.get().language.get()
        // The header is hidden when there are buttons, no blocks, and either a previewable file or
        // a web page URL.
        val shouldHide = linkButtons.isNullOrEmpty().not() &&
            blocks.isNullOrEmpty() &&
            (files?.any { it.isPreviewable() } == true || webPage?.url != null)

        binding.chLayoutFullScreenPopupContentProfile.isVisible = !shouldHide
        if (!shouldHide) {
            binding.chTextFullScreenPopupContentName.text = name ?: ResUtils.getUnknown(context)
            // Relative time is formatted in the language chosen in settings.
            binding.chTextFullScreenPopupContentTime.text = TimeUtils.formatRelativeDatetime(context, timestamp, lang)
        }
    }

    private fun setScreenMessage(blocks: List<Block>?, webPage: WebPage?) {
        // Three cases: blocks are rendered; with no blocks, a web page is shown as a tappable
        // link; with neither, both views are hidden and emptied.
        if (blocks.isNullOrEmpty()) {
            if (webPage != null) {
                binding.chViewFullScreenPopupContentMessage.isVisible = false

                binding.chTextFullScreenPopupContentWebPageLink.isVisible = true
                binding.chTextFullScreenPopupContentWebPageLink.text =
                    (webPage.title orElse webPage.url) ?: ""
                binding.chTextFullScreenPopupContentWebPageLink.setOnClickListener {
                    // A page without a URL makes the tap do nothing; otherwise the link is opened
                    // first and then reported as Link.
                    val url = webPage.url ?: return@setOnClickListener
                    Executor.executeLinkAction(context, url, LinkType.URL)
                    onContentItemClickListener?.invoke(ContentItem.Link(url))
                }
            } else {
                binding.chViewFullScreenPopupContentMessage.isVisible = false
                binding.chViewFullScreenPopupContentMessage.text = ""

                binding.chTextFullScreenPopupContentWebPageLink.isVisible = false
                binding.chTextFullScreenPopupContentWebPageLink.text = ""
            }
        } else {
            binding.chViewFullScreenPopupContentMessage.isVisible = true
            binding.chTextFullScreenPopupContentWebPageLink.isVisible = false

            binding.chViewFullScreenPopupContentMessage.setBlocks(blocks)
        }
    }

    /*
     * Public
     */
    fun reset() {
        previewableFiles = null
        webPage = null
        volumeOn = false

        binding.chButtonFullScreenPopupContentVolume.isVisible = false
        binding.chViewFullScreenPopupContentMedia.isVisible = false
        binding.chLayoutFullScreenPopupContentImageMultiple.isVisible = false

        // The page is reset to 0 before the adapter is detached, and the callback is removed so
        // the next setItem can register it again.
        binding.chViewFullScreenPopupContentMedia.setCurrentItem(0)
        binding.chViewFullScreenPopupContentMedia.adapter = null
        binding.chViewFullScreenPopupContentMedia.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.chImageFullScreenPopupContentVolume.setImageResource(R.drawable.ch_icon_volume_off_filled)
        binding.chLayoutFullScreenPopupContentLinkButtons.removeAllViews()
        viewPagerAdapter.clear()
    }

    /**
     * Replaces everything shown; webPage is stored before setPreviewables because onPageChanged
     * reads it for the YouTube check.
     */
    fun setItem(item: BaseMessageContentItem) {
        reset()

        this.webPage = item.webPage

        setContentLayout(
            blocks = item.blocks.orEmpty(),
            webPage = item.webPage,
            files = item.files.orEmpty(),
            buttons = item.buttons.orEmpty()
        )
        setProfile(
            name = item.name,
            timestamp = item.timestamp,
            linkButtons = item.buttons,
            blocks = item.blocks,
            files = item.files,
            webPage = item.webPage,
        )
        setPreviewables(item.messageId, item.files, item.webPage)
        setScreenMessage(item.blocks, item.webPage)
        setLinkButtons(item.buttons)
        setFileRow(item.files, item.blocks)
    }

    fun setOnContentItemClickListener(listener: (ContentItem) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        onContentItemClickListener = listener
    }
}
