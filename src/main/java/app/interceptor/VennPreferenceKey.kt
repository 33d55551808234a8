package app.interceptor

/** Keys of the user preferences that the request headers read, by their stored name. */
enum class VennPreferenceKey(val key: String) {
    REFERRAL_CODE("referralCode"),
    MERCHANDISING_SESSION_ID("merchandisingSessionId"),
    LOCK_SCREEN_PASSWORD("lockScreenPassword"),
}
