// Stands in for Channel.io's API models that the plugin's files read: plain data parsed from
// the service's JSON (nothing here talks to the service).
package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.ProfileEntity

data class NameDesc(val name: String?, val description: String?)

data class Manager(
    override val id: String,
    override val name: String? = null,
    override val avatarUrl: String? = null,
    val displayAsChannel: Boolean = false,
) : Entity, ProfileEntity

data class Bot(
    override val id: String,
    override val name: String? = null,
    override val avatarUrl: String? = null,
    val isAi: Boolean = false,
) : Entity, ProfileEntity

data class Channel(
    override val id: String,
    override val name: String? = null,
    override val avatarUrl: String? = null,
    val showOperatorProfile: Boolean = false,
    val disableNewChatButton: Boolean = false,
    /** Whether the channel follows up by text or email when no one answers, asking the name too. */
    val isFollowUpActive: Boolean = false,
    val followUpTexting: Boolean = false,
    val followUpEmail: Boolean = false,
    val followUpAskName: Boolean = false,
    val homepageUrl: String? = null,
    /** The message the lounge's welcome card shows, as the channel sets it. */
    val welcomeMessage: String? = null,
    /** The messenger apps the channel can be reached on. */
    val appMessengers: List<com.dordavel.channel.plugin.android.model.rest.AppMessenger> = emptyList(),
) : Entity, ProfileEntity

/**
 * A channel's operating hours as the service gives them: whether it operates now, its away
 * option and expected response delay ("instant", "normal", "delayed"), when it opens next, its
 * weekly time ranges and its holidays.
 */
data class ChannelOperation(
    override val id: String,
    val defaultOperation: Boolean = false,
    val inOperation: Boolean = false,
    val awayOption: String? = null,
    val expectedResponseDelay: String? = null,
    val nextOperatingAt: Long? = null,
    val timeZone: String? = null,
    val operationTimeScheduling: Boolean = false,
    val operationTimeRanges: List<TimeRange>? = null,
    val holidays: List<Holiday>? = null,
    val todayHoliday: Boolean = false,
) : Entity

/** Opening hours on some days of the week: from and to in minutes after midnight. */
data class TimeRange(val dayOfWeeks: List<String>, val from: Int, val to: Int) {
    /** The days as shown ("mon, tue"). */
    val dayOfWeeksMessage: String
        get() = dayOfWeeks.joinToString(", ")
}

/** A team of managers, answering in the hours of one channel operation. */
data class Team(override val id: String, val channelOperationId: String? = null) : Entity

data class Choice(val name: String?, val value: Any?) {
    val valueAsString: String
        get() = value?.toString().orEmpty()
}

data class App(
    val id: String,
    val title: String? = null,
    val avatarUrl: String? = null,
    val isBuiltIn: Boolean = false,
)

data class Command(
    val id: String,
    val appId: String,
    val name: String?,
    val description: String? = null,
    val paramDefinitions: List<ParamDefinition>? = null,
)

data class ParamDefinition(
    val id: String,
    val name: String?,
    val defaultName: String,
    val type: Type,
    val required: Boolean,
    val choices: List<Choice>? = null,
) {
    enum class Type { String, Int, Float, Bool, Unknown }

    /** A parameter's input converted to its declared type (null when it does not convert). */
    data class TypedValue<T>(val type: Type, val value: T?) {
        companion object {
            fun create(type: Type, value: kotlin.String): TypedValue<*> = when (type) {
                Type.Int -> TypedValue(type, value.toIntOrNull())
                Type.Float -> TypedValue(type, value.toFloatOrNull())
                Type.Bool -> TypedValue(type, value.lowercase().toBooleanStrictOrNull())
                Type.String, Type.Unknown -> TypedValue(type, value)
            }
        }
    }
}

data class NestedMessage(val id: String? = null, val plainText: String? = null)

data class AuthToken(
    val accessToken: String,
    val expiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
    val scope: List<String>,
) {
    companion object {
        /** A stored token as the service gave it; its scope names the channel and the user. */
        fun fromEntity(entity: io.channel.plugin.android.store.model.AuthTokenEntity): AuthToken = AuthToken(
            entity.accessToken,
            entity.accessTokenExpiresAt,
            entity.refreshToken,
            entity.refreshTokenExpiresAt,
            listOf("channel-${entity.channelId}", "user-${entity.userId}"),
        )
    }
}

/** A call (meet) attached to a message: its state and the user's side (front) of it. */
data class MessageMeet(
    val id: String,
    val state: State = State.ENDED,
    val mode: String? = null,
    val front: Front? = null,
) {
    enum class State {
        LIVE,
        ENDED;

        fun isLive(): Boolean = this == LIVE
    }

    enum class Direction {
        INBOUND,
        OUTBOUND;

        fun isOutbound(): Boolean = this == OUTBOUND
    }

    /** Who started the call and when the user joined it (null while not joined). */
    data class Front(val direction: Direction, val engagedAt: Long? = null)
}
