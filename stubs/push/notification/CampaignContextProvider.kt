// Stand-in for the MoEngage push module's campaign tracking task (not served), run when a push is
// received (its campaign context) and when its notification is shown (the MESSAGE_RECEIVED
// event); the handler is the push notification handler. Both go to the analytics service, which isn't here: the task does nothing.
package push.notification

import android.content.Context
import pushbase.model.CampaignPayload

internal class CampaignContextProvider private constructor(
    val context: Context,
    val handler: Any,
    val payload: CampaignPayload,
    val onShown: Boolean,
) : Runnable {
    /** Tracks the campaign context of a received push. */
    constructor(handler: Any, context: Context, payload: CampaignPayload) :
        this(context, handler, payload, false)

    /** Tracks the MESSAGE_RECEIVED event of a shown notification. */
    constructor(context: Context, handler: Any, payload: CampaignPayload) :
        this(context, handler, payload, true)

    override fun run() = Unit
}
