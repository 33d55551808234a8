package ui.clicks

// Copies of library and SDK code that the minifier merged into ClickDispatcher's onClick: Material's
// text field end icons (clear text 4, dropdown 5, password toggle 6), tab toggle (10), media3's
// player controls settings (11-13) and an animation pair (14), Material's date picker toggle (20),
// Dorsalin's in-app messages and inbox (16-19) and Channel.io's views and activities (0-2, 7-9, 21-24,
// 26-28, default). Nothing in the project constructs ClickDispatcher with these kinds; they reach the
// libraries' and SDKs' internals, so this file stays out of the build. The branches are kept as they
// stood in ClickDispatcher.onClick.

import account.ClickableRowItem
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.dorsalin.sdk.services.DefaultAppInboxProvider
import com.dorsalin.sdk.view.InAppMessageDialog
import com.dorsalin.sdk.view.InAppMessageRichstyleDialog
import com.dorsalin.sdk.view.InAppMessageRichstyleSlideIn
import com.google.android.material.datepicker.m
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsHostMessageHolder
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView
import com.dordavel.channel.plugin.android.activity.common.powered_by.ChannelPoweredByView
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity
import com.dordavel.channel.plugin.android.activity.video.VideoViewerActivity
import com.dordavel.channel.plugin.android.view.media_thumbnail.AttachmentMediaThumbnailView
import com.dordavel.channel.plugin.android.view.media_thumbnail.FileAttachmentView
import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView
import controls.BasketInfoBarLayout
import controls.FileNameMatcher
import controls.OptionViewHolder
import controls.SelectedTab
import io.channel.plugin.android.feature.chat.command.input.CommandChipView
import io.channel.plugin.android.feature.chat.view.ExpandableTextBannerView
import io.channel.plugin.android.feature.chat.view.ManagerProfileBottomSheet
import io.channel.plugin.android.feature.chat.view.TranslationView
import media.CurrencyState
import params.SelectionParameters
import params.SelectionParametersBuilder
import player.PlayerHolder
import view.listeners.ComposeTintState
import view.listeners.ErrorState2
import view.listeners.MyLocationListener
import zendesk.classic.messaging.MessagingActivity

internal class ClickDispatcherLibraryCopies(val target: Any, val kind: Int) {
    fun onClick(view: View?) {
        when (kind) {
            0 -> ErrorRefreshView.a(target as ErrorRefreshView, view)
            1 -> ChannelPoweredByView.b(target as ChannelPoweredByView, view)
            2 -> VideoViewerActivity.k0(target as VideoViewerActivity, view)
            4 -> { val state = target as ComposeTintState
                val editText = state.editText
                // With no edit text attached the click does nothing and state is not refreshed.
                if (editText != null) { editText.text?.clear(); state.refreshState() } }
            5 -> (target as ErrorState2).handleClick()
            6 -> { val listener = target as MyLocationListener
                // Captures the cursor position before the transformation method changes, then
                // restores it so toggling visibility does not move the cursor; a negative
                // selection end means no selection and is not restored.
                listener.passwordField?.let { field -> val e = field.getSelectionEnd()
                    // A null transformation method shows the text in plain form; any other state,
                    // including none set, switches to masked.
                    if (listener.passwordField != null && listener.passwordField!!.getTransformationMethod() is PasswordTransformationMethod) { listener.passwordField!!.setTransformationMethod(null) } else { listener.passwordField!!.setTransformationMethod(PasswordTransformationMethod.getInstance()) }
                    if (e >= 0) { listener.passwordField!!.setSelection(e) }; listener.refreshState() } }
            7 -> AttachmentMediaThumbnailView.h(target as AttachmentMediaThumbnailView, view)
            8 -> FileAttachmentView.b(target as FileAttachmentView, view)
            9 -> MediaThumbnailView.b(target as MediaThumbnailView, view)
            10 -> { val tab = target as SelectedTab
                tab.applyToggle(!tab.toggleState) }
            // The parameter change only runs when playback exists and isAvailable(29) holds;
            // otherwise the popup stays open and nothing changes.
            11 -> { val p = (target as BasketInfoBarLayout).owner;
                (p.playback)?.takeIf { (it as CurrencyState).isAvailable(29) }?.let {
                    (p.playback as PlayerHolder).setParameters(
                        SelectionParameters(SelectionParametersBuilder((p.playback as PlayerHolder).getParameters()).apply { clearType(1); limitType(1) })
                    )
                    // Updates the label at index 1 so the options list reflects the new selection
                    // before the popup closes.
                    p.optionsAdapter.descriptions[1] = p.resources.getString(2131952334)
                    p.popup.dismiss()
                }
            }
            12 -> { val holder = target as OptionViewHolder
                val pos = holder.getBindingAdapterPosition()
                val owner = holder.owner
                val anchor = owner.anchorView
                when (pos) {
                    // Positions 0 and 1 open a submenu at anchorView, which must be non-null here
                    // or the click throws; every other position, including NO_POSITION (-1), just
                    // dismisses the popup.
                    0 -> owner.showMenu(owner.firstOptions, anchor!!); 1 -> owner.showMenu(owner.secondOptions, anchor!!)
                    else -> owner.popup.dismiss() } }
            // Same availability check as kind 11, but this branch also clears preferred values and
            // turns strict off.
            13 -> { val p = (target as BasketInfoBarLayout).owner;
                (p.playback)?.takeIf { (it as CurrencyState).isAvailable(29) }?.let {
                    (p.playback as PlayerHolder).setParameters(
                        SelectionParameters(SelectionParametersBuilder((p.playback as PlayerHolder).getParameters()).apply { clearType(3); typeMask = -3; setPreferredValues(arrayOf()); strict = false })
                    ); p.popup.dismiss()
                }
            }
            14 -> { val matcher = target as FileNameMatcher;
                // view must be non-null; animations are reset first so only the one matching the
                // clicked view's id runs.
                matcher.resetAnimations();if (view!!.getId() == 2131362984) matcher.primaryAnimation.start() else if (view.getId() == 2131362983) matcher.secondaryAnimation.start() }
            16 -> DefaultAppInboxProvider.a(target as Context, view)
            17 -> InAppMessageDialog.a(target as InAppMessageDialog, view)
            18 -> InAppMessageRichstyleDialog.a(target as InAppMessageRichstyleDialog, view)
            19 -> InAppMessageRichstyleSlideIn.a(target as InAppMessageRichstyleSlideIn, view)
            20 -> { val it = target as m;
                // o alternates between 0 and 1 on each click; any other value becomes 1.
                it.B.isEnabled = it.j().a != null; it.z.toggle(); it.o = if (it.o == 1) 0 else 1; it.p(it.z); it.n() }
            21 -> GlobalNavigation.b(target as GlobalNavigation, view)
            22 -> HostMessageTextView.d(target as HostMessageTextView, view)
            23 -> AbsHostMessageHolder.b(target as AbsHostMessageHolder, view)
            24 -> DownloadActivity.l0(target as DownloadActivity, view)
            26 -> CommandChipView.h(target as CommandChipView, view)
            27 -> ExpandableTextBannerView.a(target as ExpandableTextBannerView, view)
            28 -> ManagerProfileBottomSheet.g(target as ManagerProfileBottomSheet, view)
            else -> TranslationView.a(target as TranslationView, view)
        }
    }
}
