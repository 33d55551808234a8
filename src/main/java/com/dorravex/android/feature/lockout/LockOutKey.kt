package com.dorravex.android.feature.lockout

/** The extras that SplashActivity gives the lockout screen when the app is too old. */
object LockOutKey {
    const val LOCK_OUT_TITLE_STRING_ID = "LOCKOUT_MESSAGES"
    const val LOCK_OUT_BUTTON_STRING_ID = "LOCKOUT_BUTTON_TEXT"
    const val LOCK_OUT_BUTTON_ACTION = "LOCKOUT_BUTTON_LINK"
}
