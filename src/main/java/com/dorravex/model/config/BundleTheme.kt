/*
 * Groups serializable style sections for a search bar, title bar, two lists of one shared type,
 * and stickCta; each defaults to null, so any may be absent.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.SearchBarTheme
import kotlinx.serialization.Serializable

@Serializable
data class BundleTheme(
    val searchBar: SearchBarTheme? = null,
    val titleBar: BundleThemeTitleBar? = null,
    val chosenList: BundleListTheme? = null,
    val bundleList: BundleListTheme? = null,
    val stickCta: BundleStickyCta? = null,
)
