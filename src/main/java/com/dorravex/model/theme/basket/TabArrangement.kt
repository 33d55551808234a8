/*
 * Groups the tab layout settings (fill mode, horizontal alignment and padding for each tab), each
 * one optional.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null field means the key was absent from the JSON or was set to null there.
 */
@Serializable
data class TabArrangement(
    @SerialName("tabFill")
    val tabFill: TabFill? = null,
    @SerialName("horizontalAlignment")
    val horizontalAlignment: TabAlignment? = null,
    @SerialName("tabPadding")
    val tabPadding: Padding? = null
)
