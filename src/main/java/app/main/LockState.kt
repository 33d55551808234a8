package app.main

/** What the store's lock status means for the main screen: go on, or show the password screen. */
interface LockState
