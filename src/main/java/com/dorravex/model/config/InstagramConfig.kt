/*
 * Serializable Instagram settings; a missing instafeed or type key leaves that field null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class InstagramConfig(
    val instafeed: InstafeedConfig? = null,
    val type: String? = null,
)
