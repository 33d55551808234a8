package app.bundle.ui

/** What the bundle chooser's sticky button does next: pick a colour, confirm it, or add the bundle. */
enum class ButtonBehavior {
    SELECT_COLOR,
    CHOOSE_COLOR,
    ADD_CART,
}
