package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "selectedTabIndicator" fills selectedTabItemIndicator; missing keys decode as null.
 */
@Serializable
data class TabBarTheme(
    @SerialName("selectedTabIndicator") val selectedTabItemIndicator: TabItemIndicator? = null,
    val text: TabText? = null
)
