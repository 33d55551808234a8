/*
 * Serializable theme holding an optional label style and list separator style, each null when its
 * key is omitted.
 */
package com.dorravex.model.theme.login

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import kotlinx.serialization.Serializable

@Serializable
data class SsoTheme(
    val label: LabelTheme? = null,
    val separator: ListSeparatorTheme? = null
)
