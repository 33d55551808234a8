/*
 * Shows a bottom sheet that lists contacts as integration buttons through the layout's integration
 * view, forwards their clicks to the given listener, and closes from its own button.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

class AppMessengerBottomSheetDialog(
    context: Context,
    listener: OnIntegrationClickListener?,
    items: List<Contact>?
) : BaseBottomSheetDialog(context) {
    private val binding: ChDialogBottomSheetAppMessengerBinding = ChDialogBottomSheetAppMessengerBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addContentView(binding.root)

        binding.chViewDialogAppMessengerIntegration.apply {
            // The listener must be set before the list, because the view hands its current
            // listener to each button only when the list is assigned; a null list becomes empty.
            this.itemClickListener = listener
            this.appMessengers = items ?: listOf()
        }
        binding.chButtonDialogAppMessenger.setOnClickListener { cancel() }
    }
}
