/*
 * Describes one tab bar entry, read from serialized config through kotlinx.serialization.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the input decode to null, false or an empty
 * title.
 */
@Serializable
data class TabBarItem(
    val tabBarType: TabBarItemType? = null,
    val title: String = "",
    val iconImages: DrawableStates? = null,
    val uppercased: Boolean = false,
    val hasColorTabBarIcons: Boolean = false,
    val storekey: String? = null,
    val payload: String? = null,
    val useHomepageNavbar: Boolean = false,
    val badge: VennTabBarItemBadge? = null,
    val routingMethod: String? = null,
    val titleConditional: Map<String, TabBarConditional>? = null,
    val accountRequired: Boolean? = null
)
