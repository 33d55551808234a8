/*
 * Fixed set of screen identifiers, including NONE, used to tag an origin.
 */
package com.dorravex.model.shared

enum class ScreenOrigin {
    PDP,
    PLP,
    CART,
    ORDERS,
    WISHLIST,
    HOMEPAGE,
    NONE,
    LOYALTY,
    SMART_SEARCH,
}
