/*
 * Styling for a blog feed, combining a navigation bar, a list and padding into one
 * kotlinx-serializable value.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to the defaults below. All three properties are non-null, so an explicit
 * null fails to decode.
 */
@Serializable
data class BlogFeedTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme = NavigationBarTheme.empty,
    @SerialName("list")
    val list: ListTheme = ListTheme(),
    @SerialName("padding")
    val padding: Padding = Padding.empty
)
