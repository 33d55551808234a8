package com.dorravex.model.theme.navbar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Navigation bar options
 */
@Serializable
data class NavigationBarOptions(
    @SerialName("leading")
    val leading: List<NavigationBarOptionsItem> = emptyList(),
    @SerialName("trailing")
    val trailing: List<NavigationBarOptionsItem> = emptyList(),
    @SerialName("search")
    val search: NavigationBarSearchOptions = NavigationBarSearchOptions()
)
