package app.basket.footer

/** Where the basket's info bar sits on the screen: the checkbox and delivery message show only in the footer. */
enum class BasketBarPosition { HEADER, FOOTER }
