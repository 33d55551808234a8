// Stands in for Channel.io's bus events and responses (the SDK is not served): a chat session that
// changed or was removed, a messenger's connect link, and the lounge's media.
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.rest.Session

data class ChatSessionBus(val session: Session, val removed: Boolean)

data class ConnectResponse(val uri: String?)

data class LoungeMediaResponse(val loungeMedia: List<Any?>)
