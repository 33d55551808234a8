// Stands in for Channel.io's action handling models (the SDK is not served): what a command or
// web app action resolved to, the web app's launch payload, and why handling failed.
package io.channel.plugin.android.feature.chat.model

import io.channel.plugin.android.model.api.Action

sealed class ActionHandledResult {
    data class Close(val wamId: String) : ActionHandledResult()

    sealed class Success : ActionHandledResult() {
        data class Wam(val appId: String, val wamId: String, val wamData: WamDataRequestBody) : Success()

        data class Web(val url: String) : Success()
    }

    sealed class Fail : ActionHandledResult() {
        data class Error(val type: ActionHandlerErrorType) : Fail()
    }
}

sealed class ActionHandlerErrorType {
    data class Exception(val error: Throwable) : ActionHandlerErrorType()

    object Unknown : ActionHandlerErrorType()

    object NotSupportedVersion : ActionHandlerErrorType()
}

sealed class CommandActionResult {
    data class Wam(val wamAction: Action.Wam) : CommandActionResult()

    data class Web(val webAction: Action.Web) : CommandActionResult()
}

/** What a web app is launched with: its own arguments, the agent's and the app's primitives. */
data class WamDataRequestBody(
    val wamArgs: Map<String, Any?>?,
    val agentArgs: AgentArgs,
    val primitive: Primitive,
) {
    data class AgentArgs(val wamId: String, val language: String, val appearance: String)

    data class Primitive(
        val wamName: String,
        val channelId: String,
        val appId: String,
        val accessToken: String,
        val refreshToken: String,
        val chatType: String,
        val chatId: String?,
    )
}
