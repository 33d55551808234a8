package app.earlyaccess

import android.content.SharedPreferences

/**
 * The early access gate's store: the app's preferences, where the gate records that the customer
 * passed it ("isEarlyAccessSuccess", read back by the home page and the lock status check).
 */
class EarlyAccessRepositoryImpl(val preferences: SharedPreferences)
