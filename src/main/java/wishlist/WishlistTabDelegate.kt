package wishlist

import app.theme.mapping.Router

/** A wishlist screen whose basket action opens the basket tab through its [router]. */
interface WishlistTabDelegate {
    val router: Router
}
