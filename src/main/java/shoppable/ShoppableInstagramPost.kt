package shoppable

import kotlinx.serialization.Serializable

/**
 * A post of the shoppable Instagram feed (`GET shoppable-instagram-posts`): its image or video,
 * caption, and the products it shows, by id or by handle.
 */
@Serializable
data class ShoppableInstagramPost(
    val id: String? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val caption: String? = null,
    val productIds: List<String> = emptyList(),
    val productHandles: List<String> = emptyList(),
)
