package app.passcode

/** The lock screen's action: enter the store (with the password) or ask to be notified when it opens. */
enum class StoreAccess {
    Enter,
    NotifyMe,
}
