// Stands in for Channel.io's popup action-button listener (the SDK is not served): what a popup hands
// a tapped action button to, with the chat id, the marketing campaign, the message id and the action,
// the same function type as BasePopupView's setOnActionButtonClickListener takes.
package callback

import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.model.api.Action

typealias ActionButtonClickListener = (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit

/** The listener that runs [block]. */
fun ActionButtonClickListener(block: (String, Marketing?, String, Action) -> Unit): ActionButtonClickListener = block
