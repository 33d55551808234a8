/*
 * Serializable tab settings: an optional title, plus separate Tab values for the unselected and
 * selected states.
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing JSON keys decode as null.
 */
@Serializable
data class TabStructure(
    @SerialName("title")
    val title: String? = null,
    @SerialName("unselectedTab")
    val unselectedTab: Tab? = null,
    @SerialName("selectedTab")
    val selectedTab: Tab? = null,
)
