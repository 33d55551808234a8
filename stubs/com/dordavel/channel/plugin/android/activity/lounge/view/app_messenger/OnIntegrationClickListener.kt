// Stands in for Channel.io's listener of the lounge's integration buttons (messenger apps, contacts).
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

import com.dordavel.channel.plugin.android.model.entity.Contact

fun interface OnIntegrationClickListener {
    fun onIntegrationClick(contact: Contact)
}
