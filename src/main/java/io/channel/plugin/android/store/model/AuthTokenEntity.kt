/*
 * Builds a stored auth-token record from an API AuthToken plus an app id, keyed by channel, user
 * and app. Channel and user ids are parsed from the token's scope strings, and the expiry flags
 * compare stored timestamps with the current time on every read.
 */
package io.channel.plugin.android.store.model

import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.util.TimeUtils

data class AuthTokenEntity(
    val channelId: String,
    val userId: String,
    val appId: String,
    val accessToken: String,
    val accessTokenExpiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
) : Entity {
    /**
     * Joins the three ids with hyphens, so channel 1, user 2 and app 3 give "1-2-3"; empty parts
     * still keep their hyphens.
     */
    override val id: String
        get() = "$channelId-$userId-$appId"

    val isAccessTokenExpired: Boolean get() = TimeUtils.getCurrentTimestamp() > this.accessTokenExpiresAt
    val isRefreshTokenExpired: Boolean get() = TimeUtils.getCurrentTimestamp() > this.refreshTokenExpiresAt

    companion object {
        /**
         * When no scope starts with the prefix, an empty string is parsed, so that id ends up
         * empty.
         */
        fun of(authToken: AuthToken, appId: String): AuthTokenEntity {
            return AuthTokenEntity(
                channelId = authToken.scope
                    .firstOrNull { it.startsWith("channel") }
                    .let { getMetaInScope(it ?: "") },
                userId = authToken.scope
                    .firstOrNull { it.startsWith("user") }
                    .let { getMetaInScope(it ?: "") },
                appId = appId,
                accessToken = authToken.accessToken,
                accessTokenExpiresAt = authToken.expiresAt,
                refreshToken = authToken.refreshToken,
                refreshTokenExpiresAt = authToken.refreshTokenExpiresAt,
            )
        }

        // Returns the second "-"-separated part of a scope, or an empty string if there is none.
        private fun getMetaInScope(scope: String): String {
            // "channel-42" gives "42", and "channel-4-2" also gives only "4".
            return scope.split("-")
                .let { if (it.size > 1) it[1] else "" }
        }
    }
}
