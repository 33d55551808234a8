/*
 * Icon and label themes for one action; each defaults to null when omitted during decoding.
 */
package com.dorravex.model.theme.plp.super_cell

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class SuperActionDetailTheme(
    val iconTheme: ImageTheme? = null,
    val labelTheme: LabelTheme? = null
)
