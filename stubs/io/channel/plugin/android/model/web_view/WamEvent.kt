// Stands in for Channel.io's web app (WAM) events (the SDK is not served), as a web app's page
// posts them: close (with an optional command to run next), run a command, and new app auth
// tokens.
package io.channel.plugin.android.model.web_view

sealed class WamEvent {
    data class Close(val wamId: String, val attributes: CloseAttributes) : WamEvent()

    data class Command(val attributes: CommandAttributes) : WamEvent()

    data class AuthTokenUpdated(val attributes: AuthTokenAttributes) : WamEvent()

    data class CloseAttributes(val wamEvent: Command? = null)

    data class CommandAttributes(val appId: String, val name: String)

    data class AuthTokenAttributes(
        val accessToken: String,
        val expiresAt: Long,
        val refreshToken: String,
        val refreshTokenExpiresAt: Long,
    )
}
