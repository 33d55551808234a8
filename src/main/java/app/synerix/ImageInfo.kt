/*
 * Holds an optional image theme and optional image URL as detail info.
 */
package app.synerix

import com.dorravex.model.theme.base.ImageTheme

data class ImageInfo(
    val imageTheme: ImageTheme?,
    val imageUrl: String?
) : SuperDetailInfo()
