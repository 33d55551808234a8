package app.basket3

/** The tab open on the basket page: the basket or the wishlist. */
enum class SelectedTab {
    Basket,
    Wishlist,
}
