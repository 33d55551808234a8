package com.dorravex.model.theme.subscription

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.EmptyStateTheme
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.Serializable

/**
 * This file contains classes to handle theme of Subscription
 *
 * */


@Serializable
data class SubscriptionManagementTheme(
    val externalPadding: Padding = Padding.empty,
    val labels: LabelTheme? = null,
    val title: LabelTheme? = null,
    val badge: LabelTheme? = null,
    val disabledDropdown: LabelTheme?,
    val enabledDropdown: LabelTheme?,
    val cancelButton: LabelTheme?,
    val regularPrice: LabelTheme?,
    val compareAtPrice: LabelTheme?,
    val discountedPrice: LabelTheme?,
    val border: BorderStyle = BorderStyle(color = "#0000FF", width = 1, cornerRadius = 4),
    val backgroundColor: String = "#bfe6ff",
    val elevation: Int = 0,
    val image: ImageTheme?,
    val emptyState: EmptyStateTheme? = null,
    val loggedOutState: EmptyStateTheme? = null,
    val navigationBar: NavigationBarTheme? = null
)
