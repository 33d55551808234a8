package com.dorravex.model.theme.product

// Enum to define the product card orientation
enum class ProductCardOrientation {
    /**
     * Declaration order fixes each entry's ordinal, so reordering changes ordinal-based
     * comparisons.
     */
    VERTICAL,
    HORIZONTAL
}
