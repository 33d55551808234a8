package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON decode to null, zero or an empty
 * list instead of failing.
 */
@Serializable
data class VCustomImageGrid(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("imageUrls")
    val imageUrls: List<String> = emptyList(),
    @SerialName("links")
    val links: List<LinkConfig>? = null,
    @SerialName("instagramService")
    val instagramService: String? = null,
    @SerialName("instagramServiceUsername")
    val instagramServiceUsername: String? = null,
    @SerialName("xImages")
    val xImages: Int = 0,
    @SerialName("yImages")
    val yImages: Int = 0,
    @SerialName("cellHeightMultiplier")
    val cellHeightMultiplier: Double? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("contentMode")
    val contentMode: String? = null,
    @SerialName("imageGalleryName")
    val imageGalleryName: String? = null,
    @SerialName("labelStyle")
    val labelStyle: LabelTheme? = null,
) : VLayoutItemAttributes() {

    // Not part of equals/hashCode/copy; defaults to the same padding on every side.
    val imagePadding: Padding = Padding(padding, padding, padding, padding)

    /**
     * Pairs each URL with the link at the same index. A null links list gives every item a null
     * link, and items past the end of a shorter links list also get a null link. An empty
     * imageUrls list yields an empty result.
     */
    fun generateCustomImageGridList(): List<VCustomImageGridItem> =
        imageUrls.mapIndexed { i, url ->
            VCustomImageGridItem(
                imageUrl = url,
                link = links?.getOrNull(i),
            )
        }
}
