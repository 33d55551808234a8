// Stands in for Channel.io's button actions and buttons as its JSON gives them:
// {"title": ..., "colorVariant": ..., "action": {"type": "web"|"wam"|"command", "attributes": {...}}}.
package io.channel.plugin.android.model.api

sealed class Action {
    data class Web(val attributes: WebAttributes) : Action()

    data class Wam(val attributes: AppAttributes) : Action()

    data class Command(val attributes: AppAttributes) : Action()

    data class WebAttributes(val url: String)

    data class AppAttributes(
        val appId: String,
        val name: String,
        val wamArgs: Map<String, Any?>? = null,
    )
}

data class Button(
    val title: String,
    val colorVariant: String? = null,
    val action: Action,
)
