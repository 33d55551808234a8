/*
 * Deserializes optional item themes for a bundle cell's selected, unselected and placeholder
 * states; any key missing from the data becomes null.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleCellTheme(
    @SerialName("selected")
    val selected: BundleCellItemTheme? = null,
    @SerialName("unselected")
    val unselected: BundleCellItemTheme? = null,
    @SerialName("selectedPlaceholder")
    val selectedPlaceholder: BundleCellItemTheme? = null,
    @SerialName("unselectedPlaceholder")
    val unSelectedPlaceholder: BundleCellItemTheme? = null,
)
