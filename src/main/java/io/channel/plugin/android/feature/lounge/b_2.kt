/*
 * Routes clicks from many unrelated views and screens through one listener class. Each instance
 * pairs a target object with an integer kind. onClick casts the target to the type that kind
 * expects, then calls that type's handler, usually with the target and the clicked view. The kind
 * and target must be created together consistently, because a mismatched pair fails its cast and
 * throws only when the click happens. Kinds 0 to 28 have their own branches, and every other
 * value, negatives included, goes to the UCSecondLayerHeader branch.
 */
package io.channel.plugin.android.feature.lounge

import android.content.Intent
import android.net.Uri
import android.view.View

import com.usercentrics.sdk.ui.PredefinedUIResponse
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import com.dorravex.android.feature.lockout.LockoutActivity
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView

import links.AnchorLink

import io.channel.plugin.android.feature.lounge.screens.chats.viewholder.ChatsViewHolder
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.AppMessengerBottomSheetDialog
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.IntegrationAppButton
import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.UnreadNotificationCardsView
import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.UnreadNotificationRootView
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.presentation.feature.popup.view.FullScreenPopupView
import io.channel.plugin.android.view.bottomsheet.operation.ChOperationTimesBottomSheet
import io.channel.plugin.android.view.error.ChannelErrorView
import io.channel.plugin.android.view.form.ChCheckBox
import io.channel.plugin.android.view.form.ChRadioButton
import io.channel.plugin.android.view.form.ChTextField
import io.channel.plugin.android.view.form.bottom_sheet_form.ChBaseSelectFormBottomSheet
import io.channel.plugin.android.view.form.dialog.ChCountryCodeBottomSheetDialog
import io.channel.plugin.android.view.form.group.CsatSelectFormGroup
import io.channel.plugin.android.view.video.YouTubePlayerView
import io.intercom.android.sdk.activities.IntercomCarouselActivity

import app.wishlist.BookmarksFragment

import color.ColorConverter

import app.basket.ui.ProductCardView
import navigation.AppNavigator
import app.consent5.W_2
import selection.SelectionDialogHolder

// Shared click listener that forwards each click to the handler selected by [kind].
class b_2(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The also blocks ignore their parameter and use the smart-cast target, so each cast
        // matters only for checking the type and narrowing it.
        when (kind) {
            0 -> (target as LoungeActivity).also { _ ->
                LoungeActivity.n0(target, view)
            }
            1 -> (target as UnreadNotificationCardsView).also { _ ->
                UnreadNotificationCardsView.a(target, view)
            }
            2 -> (target as UnreadNotificationRootView).also { _ ->
                UnreadNotificationRootView.a(target, view)
            }
            3 -> (target as ChToggleView).also { _ ->
                SettingsScreenView.g(target, view)
            }
            // Kind 4 is the only branch whose target is a plain String, and it passes the view
            // first and the target second.
            4 -> (target as String).also { _ ->
                SettingsScreenView.l(view, target)
            }
            5 -> (target as FullScreenPopupContentView).also { _ ->
                FullScreenPopupContentView.b(target, view)
            }
            6 -> (target as FullScreenPopupView).also { _ ->
                FullScreenPopupView.b(target, view)
            }
            7 -> (target as ChOperationTimesBottomSheet).also { _ ->
                ChOperationTimesBottomSheet.e(target, view)
            }
            8 -> (target as ChCheckBox).also { _ ->
                ChCheckBox.a(target, view)
            }
            9 -> (target as ChRadioButton).also { _ ->
                ChRadioButton.a(target, view)
            }
            10 -> (target as ChTextField).also { _ ->
                ChTextField.a(target, view)
            }
            11 -> (target as ChBaseSelectFormBottomSheet).also { _ ->
                ChBaseSelectFormBottomSheet.e(target, view)
            }
            12 -> (target as ChCountryCodeBottomSheetDialog).also { _ ->
                ChCountryCodeBottomSheetDialog.e(target, view)
            }
            13 -> (target as CsatSelectFormGroup).also { _ ->
                CsatSelectFormGroup.a(target, view)
            }
            14 -> (target as YouTubePlayerView).also { _ ->
                YouTubePlayerView.g(target, view)
            }
            15 -> (target as IntercomCarouselActivity).also { _ ->
                IntercomCarouselActivity.j0(target, view)
            }
            // Kinds 16, 17, 18 and 21 act on the target directly and do not use the clicked view.
            16 -> (target as AnchorLink).also { _ ->
                target.onClick()
            }
            // Kind 17 pops the parent fragment manager's back stack, so the click does the same as
            // backing out of the bookmarks fragment.
            17 -> (target as BookmarksFragment).also { _ ->
                target.getParentFragmentManager().popBackStack()
            }
            18 -> (target as UCToggle).also { _ ->
                target.toggle()
            }
            // Kind 19 asks the system to open the target's linkUrl with a generic view intent;
            // startActivity throws ActivityNotFoundException if no installed app handles that URI.
            19 -> (target as LockoutActivity).also { _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(target.linkUrl))
                target.startActivity(intent)
            }
            20 -> (
                    target as ChatsViewHolder
                    ).also { _ ->
                ChatsViewHolder.b(target, view)
            }
            21 -> (target as ColorConverter).also { _ ->
                target.cancel()
            }
            22 -> (target as SelectionDialogHolder).also { _ ->
                target.dialog.dismiss()
                // The selected value is read from the clicked view's tag. Only a String tag
                // reaches onSelected: an Int tag or a null tag closes the dialog without a
                // callback, and so does a null onSelected.
                view.getTag()
                    .let { tag ->
                        if (tag is String) {
                            tag
                        } else {
                            null
                        }
                    }
                    ?.let {
                        target.onSelected
                            ?.invoke(it)
                    }
            }
            // Kind 23 ignores the clicked view. It requires the card's router to be an
            // AppNavigator, otherwise the cast throws, and it opens quick-add for the id of the
            // product in the card's basket item.
            23 -> ((target as ProductCardView).router as AppNavigator).showQuickAdd((target as ProductCardView).basketItem.product.id)
            24 -> (
                    target as AppMessengerBottomSheetDialog
                    ).also { _ ->
                AppMessengerBottomSheetDialog.e(target, view)
            }
            25 -> (target as IntegrationAppButton).also { _ ->
                IntegrationAppButton.a(target, view)
            }
            26 -> (target as SettingsHeaderView).also { _ ->
                SettingsHeaderView.b(target, view)
            }
            // Kind 27 hands over only the target, cast to a nullable UCSecondLayerFooter; the view
            // is not passed.
            27 -> UCSecondLayerFooter.j(target as UCSecondLayerFooter?)
            28 -> (target as ChannelErrorView).also { _ ->
                ChannelErrorView.a(target, view)
            }
            else -> (target as UCSecondLayerHeader).also { _ ->
                val config = target.viewModel.c
                val consentManager = config.c
                val response = Yj.f_2.c0(
                    PredefinedUIResponse(
                        dd.f_2.NO_INTERACTION,
                        (consentManager.b as W_2).i(),
                        consentManager.d as String,
                    ),
                )
                config.k.a(response)
            }
        }
    }
}
