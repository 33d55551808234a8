/*
 * Carries a system message, call-to-action text and links, and minimum versions, the Android one
 * an integer, the other a string.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as empty or zero.
 */
@Serializable
data class SystemInfo (
    @SerialName("cta")
    val cta: String = "",
    @SerialName("ctaLinkAndroid")
    val ctaLinkAndroid: String = "",
    @SerialName("minimumSystemVersionAndroid")
    val minimumSystemVersionAndroid: Int = 0,
    @SerialName("systemMessage")
    val systemMessage: String = "",
    @SerialName("minimumSystemVersion")
    val minimumSystemVersion: String = "",
    @SerialName("ctaLink")
    val ctaLink: String = ""
)
