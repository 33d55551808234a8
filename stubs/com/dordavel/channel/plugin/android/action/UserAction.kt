// Stands in for Channel.io's user actions (the SDK is not served): closing the in-app popup is
// reported to the chat service, which isn't here, so it is ignored (the popup views hide
// themselves).
package com.dordavel.channel.plugin.android.action

object UserAction {
    fun closePopUp() = Unit
}
