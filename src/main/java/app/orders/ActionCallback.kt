package app.orders

/** The action an order offers under its footer: cancel it, return it, or none. */
enum class ActionCallback {
    Cancel,
    Return,
    Null,
}
