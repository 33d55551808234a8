// Stands in for Channel.io's marketing event actions (the SDK is not served): the view and click
// events of a marketing popup go to Channel's servers, which aren't here, so they are ignored.
package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.model.rest.Marketing

object MarketingAction {
    fun sendClickEvent(marketing: Marketing?, link: String?, chatId: String?) = Unit

    fun sendViewEvent(marketing: Marketing?, chatId: String?) = Unit
}
