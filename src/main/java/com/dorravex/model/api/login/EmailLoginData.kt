package com.dorravex.model.api.login

import java.time.Instant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EmailLoginData(
    @SerialName("uri")
    val uri: String? = null,
    @SerialName("accessToken")
    val accessToken: String? = null,
    @SerialName("refreshToken")
    val refreshToken: String? = null,
    @SerialName("expiresIn")
    val expiresIn: Int? = null,
    @SerialName("idToken")
    val idToken: String? = null,
    // Not serialized; set to the current time whenever an instance is created or decoded.
    @Transient
    val updateTime: Long = Instant.now().epochSecond
) {
    /**
     * True while now is before lastUpdateTime plus the duration; e.g. 1000 < 1000 + 3600.
     */
    private fun calculateIsValid(lastUpdateTime: Long, durationInSeconds: Long): Boolean {
        val oneHourFromNow: Instant = Instant.ofEpochSecond(lastUpdateTime).plusSeconds(durationInSeconds)
        val oneHourFromNowInSeconds: Long = oneHourFromNow.epochSecond

        return Instant.now().epochSecond < oneHourFromNowInSeconds
    }

    fun isValid(): Boolean {
        // A null expiresIn counts as zero seconds, so validity then depends only on the current
        // second being earlier than updateTime.
        return calculateIsValid(this.updateTime, this.expiresIn?.toLong() ?: 0L)
    }
}
