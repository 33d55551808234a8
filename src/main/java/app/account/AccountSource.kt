package app.account

/**
 * An account's source as AccountMeta reads it: the app id its keys are prefixed with.
 */
class AccountSource(val appId: String)
