/*
 * Serializable tab settings that hold only an optional empty-state theme, which stays null when
 * the input omits it.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.EmptyStateTheme
import kotlinx.serialization.Serializable

@Serializable
data class TabConfig(
    val emptyState: EmptyStateTheme? = null
)
