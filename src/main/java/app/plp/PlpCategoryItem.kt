package app.plp

/**
 * A category cell of a product list page's category carousel: its [label] and whether it is the
 * [isSelected] one (drawn in the list cell theme's selected style).
 */
data class PlpCategoryItem(
    val label: String,
    val isSelected: Boolean,
)
