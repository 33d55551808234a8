// Stands in for Channel.io's app store request bodies (the SDK is not served): a command call
// (the chat it runs in, the input values, what triggered it and the user's language), and the
// app auth token's create (from the member's JWT) and refresh requests.
package io.channel.plugin.android.model.request_body

import io.channel.plugin.android.model.event.Trigger

data class CallCommandRequestBody(
    val chat: Input?,
    val params: Map<String, Any?>,
    val trigger: Trigger,
    val language: String,
) {
    data class Input(val id: String, val type: String)
}

data class CreateAuthTokenRequestBody(val jwt: String)

data class RefreshAuthTokenRequestBody(val refreshToken: String)
