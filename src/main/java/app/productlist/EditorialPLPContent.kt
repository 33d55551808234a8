package app.productlist

/**
 * Holds the content pieces of an editorial PLP block.
 */
data class EditorialPLPContent(
    val name: String?,
    val imageUrl: String?,
    val body: String?,
    val productCount: Int?,
)
