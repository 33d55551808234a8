package app.passcode

/** What the lock screen shows: the countdown while the store is locked, or the password form. */
enum class LockType {
    Waiting,
    Password,
}
