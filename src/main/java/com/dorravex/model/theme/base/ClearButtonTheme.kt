package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The search bar's clear button; without an icon the built-in one is drawn.
 */
@Serializable
data class ClearButtonTheme(
    @SerialName("icon")
    val icon: ImageTheme? = null,
)
