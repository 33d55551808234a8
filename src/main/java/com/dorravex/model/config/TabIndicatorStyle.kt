/*
 * Lists the tab indicator styles; Dot is read and written as the string "dot".
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TabIndicatorStyle {
    @SerialName("dot")
    Dot
}
