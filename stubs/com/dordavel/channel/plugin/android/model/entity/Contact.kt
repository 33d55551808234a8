// Stands in for Channel.io's Contact: a way to reach the channel shown as a button in the lounge
// (a messenger app, or another contact such as a phone number), with its icon.
package com.dordavel.channel.plugin.android.model.entity

import android.widget.ImageView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.manager.GlideManager

interface Contact {
    val title: String?
    val iconUrl: String?

    fun setIcon(imageView: ImageView) {
        GlideManager.with(imageView.context).load(iconUrl).into(imageView)
    }

    fun doAction(listener: OnIntegrationClickListener?) {
        listener?.onIntegrationClick(this)
    }
}
