/*
 * Holds one grid cell's optional image URL, video URL, link and text, each defaulting to null.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.LinkConfig

data class VCustomImageGridItem(val imageUrl: String? = null,
                                val videoUrl: String? = null,
                                val link: LinkConfig? = null,
                                val text: String? = null)
