/*
 * Holds one carousel image's URL, width and link, plus a selected flag that starts false.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.LinkConfig

data class VImageCarouselImageConfig(
    val imageWidth: Int,
    val link: LinkConfig,
    val imageUrl: String,
    val isSelected: Boolean = false,
)
