/*
 * Routes a View click to one of many handlers, chosen by an integer kind, and treats two untyped
 * values as that handler's arguments. Each branch casts primary and secondary to the types it
 * expects and passes them, usually with the clicked view, to a static or instance call. A value of
 * the wrong type throws at click time, not at construction. Kinds 0 through 28 each have a fixed
 * branch, and every other kind falls through to link handling for a LinkActionsViewModel and
 * LinkItem.
 */
package app.pdp.content

import N8.i_2
import android.content.Context
import android.view.View
import app.browser.openUrl
import app.context.ContextHolder
import app.entries.ToggleEntryPM
import app.fallback.FallbackConfigManager
import app.linking.handleLink
import app.links.LinkActionsViewModel
import app.navigation.LinkItem
import app.registry.ConfigManagerRegistry
import app.toggles.ToggleEntryCallback
import app.widgets.LinkedButtonView
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsSendingMessageHolder
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorViewHolder
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.component.bezier.BezierButton
import com.dordavel.channel.plugin.android.databinding.ChViewMobileNumberInputBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData
import com.dordavel.channel.plugin.android.view.dialog.BaseDialog
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.IconButtonBottomSheetDialog
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramPreviewItemView
import com.dordavel.channel.plugin.android.view.integrations.instagram.OnInstagramThumbnailClickListener
import io.channel.plugin.android.feature.chat.command.auto_complete.AutoCompleteOverlayAdapter
import io.channel.plugin.android.feature.chat.command.auto_complete.AutoCompleteOverlayItemViewHolder
import io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayAdapter
import io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayItemViewHolder
import io.channel.plugin.android.feature.lounge.screens.home.view.AppWidgetsView
import io.channel.plugin.android.model.api.AlfReference
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.view.BubbleView
import io.channel.plugin.android.presentation.common.message.view.ChatView
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.presentation.feature.popup.view.BubblePopupView
import io.channel.plugin.android.presentation.feature.popup.view.FullScreenPopupView
import io.channel.plugin.android.view.form.bottom_sheet_form.FormBottomSheetHolder
import io.channel.plugin.android.view.form.custom.ChMobileNumberInput
import io.channel.plugin.android.view.form.dialog.CountryCodeAdapter
import io.channel.plugin.android.view.form.group.MobileNumberFormGroup

/**
 * kind fixes how primary and secondary are read; both are stored as Any? and only checked when a
 * click arrives.
 */
class DispatchingClickListener(private val kind: Int, private val primary: Any?, private val secondary: Any?) : View.OnClickListener {

    /**
     * Swaps the argument order so the function becomes primary and the value secondary; for
     * example DispatchingClickListener(0, state, lambda) fits branch 0, which reads the lambda
     * from primary.
     */
    constructor(kind: Int, value: Any?, function: Function1<*, *>?) : this(kind, function, value)

    override fun onClick(v: View) {
        // Branches match exact values; anything outside 0 to 28, including negatives, reaches the
        // else branch.
        when (kind) {

            0 -> {
                // primary = click lambda, secondary = product state
                val onclick = primary as (ProductState) -> Unit
                // The cast is to a non-null ProductState, so a null secondary throws here.
                onclick.invoke(secondary as ProductState)
            }
            1 -> {
                val contact = primary as Contact

                val integrationClickListener = secondary as OnIntegrationClickListener

                LoungeAppButtonView.a(contact, integrationClickListener, v)
            }
            2 -> {
                val bar = primary as i_2
                val realOnClickListener = secondary as View.OnClickListener

                realOnClickListener.onClick(v)
                // The wrapped listener handles the click first and bar is called with 1 only after
                // it returns, so an exception in the listener skips that call.
                bar.a(1)
            }
            3 -> {
                val buttonView = primary as LinkedButtonView
                // Unlike most branches this does not pass the view; it hands the button's linker
                // and the LinkConfig to handleLink.
                handleLink(buttonView.buttonLinker, secondary as LinkConfig)
            }
            4 -> {
                val onClickNavigation = primary as GlobalNavigation
                val navigationItem = secondary as GlobalNavigation.Button

                GlobalNavigation.g(onClickNavigation, navigationItem, v)
            }
            5 -> {
                val chatActivity = primary as ChatActivity
                val message = secondary as String
                // This is the only branch whose secondary must be a plain String.
                ChatActivity.m0(chatActivity, message, v)
            }
            6 -> {

                HostMessageTextView.g(primary as HostMessageTextView, secondary as AlfReference, v)
            }
            7 -> {
                val holder = primary as AbsSendingMessageHolder
                val listener = secondary as OnSendingActionListener

                AbsSendingMessageHolder.b(holder, listener, v)
            }
            8 -> {
                val onAction = primary as (String) -> Unit
                val country = secondary as LanguageSelectorViewHolder.LanguageEntry

                LanguageSelectorViewHolder.LanguageEntry.a(country, onAction, v)
            }
            9 -> {

                BezierButton.b(primary as BezierButton, secondary as View.OnClickListener, v)
            }
            10 -> {
                val baseSheetDialog = primary as BaseDialog
                BaseDialog.a(baseSheetDialog, secondary as View.OnClickListener, v)
            }
            11 -> {
                val iconButtonSheetDialog = primary as IconButtonBottomSheetDialog
                val iconButtonSheetDialogListener = secondary as OnIconButtonClickListener
                IconButtonBottomSheetDialog.e(iconButtonSheetDialog, iconButtonSheetDialogListener, v)
            }
            12 -> {
                val listener = primary as OnInstagramThumbnailClickListener
                val payload = secondary as InstagramData
                InstagramPreviewItemView.a(listener, payload, v)
            }
            13 -> {
                val action = primary as ToggleEntryCallback?
                 val toggleEntry = secondary as ToggleEntryPM
                // The callback cast allows null, so a missing callback makes the click do nothing;
                // the entry itself must be non-null, and only its id reaches the callback.
                action?.invoke(toggleEntry.id)
            }
            14 -> {
                val itemViewCallback = primary as AutoCompleteOverlayAdapter
                val item = secondary as AutoCompleteOverlayItemViewHolder
                AutoCompleteOverlayAdapter.a(itemViewCallback, item, v)
            }
            15 -> {
                val itemViewCallback = primary as CommandOverlayAdapter
                val item = secondary as CommandOverlayItemViewHolder
                CommandOverlayAdapter.a(itemViewCallback, item, v)
            }
            16 -> {
                val widgetsView = primary as AppWidgetsView
                val installation = secondary as AppWidgetInstallation

                AppWidgetsView.a(widgetsView, installation, v)

            }
            17 -> {

                BubbleView.b(primary as BubbleView, secondary as Button, v)
            }
            18 -> {

                // Here primary holds the optional WebPage and secondary the view, the reverse of
                // branch 17, so callers must supply them in this order.
                BubbleView.a(primary as WebPage?, secondary as BubbleView, v)
            }
            19 -> {
                // The content item comes first and the view second, the same layout as branches 18
                // and 20.
                ChatView.a(primary as BaseMessageContentItem, secondary as ChatView, v)

            }
            20 -> {

                FullScreenPopupContentView.d(primary as WebPage?, secondary as FullScreenPopupContentView, v)
            }
            21 -> {

                FullScreenPopupContentView.a(primary as FullScreenPopupContentView, secondary as Button, v)
            }
            22 -> {
                // Because of type erasure only the Function2 interface is checked, so a mismatch
                // in its parameter types shows up only when the function is called.
                BubblePopupView.a(primary as BubblePopupView, secondary as Function2<*, *, *>, v)


            }
            23 -> {
                // Roles are reversed from branch 22: the view is in secondary and the Boolean
                // callback in primary.
                BubblePopupView.b(secondary as BubblePopupView, primary as (Boolean) -> Unit, v)


            }
            24 -> {
                val popupView = primary as FullScreenPopupView

                FullScreenPopupView.a(popupView, secondary as Function2<*, *, *>, v)

            }
            25 -> {

                // As in branch 23, the holder comes from secondary and the Contact callback from
                // primary.
                FormBottomSheetHolder.a(secondary as FormBottomSheetHolder, primary as (Contact) -> Unit, v)
            }
            26 -> {

                ChMobileNumberInput.a(primary as ChMobileNumberInput, secondary as ChViewMobileNumberInputBinding, v)
            }
            27 -> {
                CountryCodeAdapter.ViewHolder.a(primary as CountryCodeAdapter, secondary as CountryCodeAdapter.Entry, v)
            }
            28 -> {
                // primary must be a Context, passed ahead of the form group.
                MobileNumberFormGroup.a(primary as Context, secondary as MobileNumberFormGroup, v)
            }
            else -> {
                // Reached by any kind not listed above, so the pair must be a view model and a
                // link.
                val viewModel = primary as LinkActionsViewModel

                val link = secondary as LinkItem

                val type = link.type
                // Dispatch uses the enum ordinal, so reordering the type's constants changes which
                // action runs; ordinals above 2 do nothing.
                when (type.ordinal) {
                    0 -> {
                        // The host must be a ContextHolder; if its reference yields null, no URL
                        // opens, but the link event is still handled by the registered or fallback
                        // manager.
                        val context = (viewModel.contextSource.host as ContextHolder).contextReference.get()
                        context?.let {
                            openUrl(it, link.url ?: "")
                        }
                        (ConfigManagerRegistry.instance ?: FallbackConfigManager(10)).handle(link.event)
                    }
                    // Ordinals 1 and 2 act alike, both navigating to the destination id carried by
                    // the type.
                    1 -> viewModel.navigateTo(type.destinationId)
                    2 -> viewModel.navigateTo(type.destinationId)
                }
            }
        }
    }
}
