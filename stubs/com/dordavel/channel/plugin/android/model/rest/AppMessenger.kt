// Stands in for Channel.io's AppMessenger: a messenger app the channel can be reached on.
package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.model.entity.Contact

data class AppMessenger(
    val name: String,
    override val title: String?,
    override val iconUrl: String? = null,
    val uri: String? = null,
) : Contact
