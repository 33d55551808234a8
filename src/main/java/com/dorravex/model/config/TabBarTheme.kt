package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "selectedTabIndicator" fills selectedTabItemIndicator; missing keys decode as null.
 */
@Serializable
data class TabBarTheme(
    @SerialName("selectedTabIndicator") val selectedTabItemIndicator: TabItemIndicator? = null,
    val text: TabText? = null,
    /** The custom tab bar's items (app.tabbar.TabBarView), its selected text colour and its bottom border. */
    val items: List<TabBarThemeItem>? = null,
    val selectedColor: String? = null,
    val showBorder: Boolean = false,
)
