package app.passcode

import app.main.LockState

/** The store is open to this user (unlocked, lock screen disabled, or early access): start as usual. */
object PasscodeLockState : LockState

/** The store is locked: the password screen opens before anything else. */
object PasscodeRequiredState : EmptyBase(), LockState
