/*
 * Pairs the bundle cell theme with a shared list theme; either may be absent from the data and
 * then stays null.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.ListTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleListTheme(
    @SerialName("bundleCell")
    val bundleCell: BundleCellTheme? = null,
    @SerialName("list")
    val list: ListTheme? = null,
)
