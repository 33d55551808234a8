/*
 * One action entry: optional link target plus theme, each null when absent.
 */
package com.dorravex.model.theme.plp.super_cell

import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.Serializable

@Serializable
data class SuperActionDetail(
    val target: LinkConfig? = null,
    val theme: SuperActionDetailTheme? = null
)
