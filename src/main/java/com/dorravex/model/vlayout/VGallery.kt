/*
 * Holds the serializable settings for a paged gallery layout item, read from keyed data: the
 * aspect, background, page-indicator colors, sizes, spacing and padding, scroll direction, an
 * optional video, a focus style and an image filter. The one method turns the free-form indicator
 * position string into an orientation flag.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys take the listed defaults: indicator width and height fall back to 1, spacing to 0,
 * and altIndicator to true. An explicit null in the data still gives null for the nullable fields,
 * even those with non-null defaults.
 */
@Serializable
data class VGallery(
    @SerialName("aspectOverride")
    val aspectOverride: String? = null,
    @SerialName("disablePagerOverlay")
    val disablePagerOverlay: Boolean? = false,
    @SerialName("galleryBackgroundColor")
    val galleryBackgroundColor: ColorConfig? = null,
    @SerialName("pageControlItemColor")
    val pageControlItemColor: ColorConfig? = null,
    @SerialName("pageControlItemCornerRadius")
    val pageControlItemCornerRadius: Float? = null,
    @SerialName("pageControlItemWidth")
    val pageControlItemWidth: Float? = 1f,
    @SerialName("pageControlItemHeight")
    val pageControlItemHeight: Float? = 1f,
    @SerialName("pageControlSelectedItemColor")
    val pageControlSelectedItemColor: ColorConfig? = null,
    @SerialName("showBookmarkButton")
    val showBookmarkButton: Boolean? = null,
    @SerialName("altIndicator")
    val altIndicator: Boolean = true,
    @SerialName("useVerticalScroll")
    val useVerticalScroll: Boolean = false,
    @SerialName("pageControlPadding")
    val pageControlPadding: Padding? = null,
    @SerialName("indicatorPosition")
    val indicatorPosition: String? = null,
    @SerialName("video")
    val video: VVideoPlayer? = null,
    @SerialName("pageControlItemSpacing")
    val pageControlItemSpacing: Float? = 0f,
    @SerialName("focusedStyle")
    val focusedStyle: GalleryFocusStyle? = null,
    @SerialName("imageFilter")
    val imageFilter: ImageFilter? = null
) : VLayoutItemAttributes() {
    // The indicator is laid out vertically when it sits in one of the centered positions.
    fun isVerticaIndicator(): Boolean {
        // The comparison is exact and case-sensitive, so only these three strings return true;
        // null or any other value, such as "Center", gives false.
        return indicatorPosition == "centerEnd" || indicatorPosition == "centerStart" || indicatorPosition == "center"
    }
}
