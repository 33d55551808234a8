/*
 * Holds a numeric source and an app id, and turns keys into app-scoped strings. The AccountSource
 * constructor always uses source 0, while the username constructor takes its kind as the source
 * and derives the id from it. buildKey checks the key's text and then prepends the id.
 */
package app.account3

import app.account.AccountSource

class AccountMeta private constructor(val source: Int, val appId: String) {

    constructor(username: AccountSource) : this(0, username.appId)

    /**
     * Only kind 2 changes the username: for example, "bob" with kind 2 becomes "bob_", and every
     * other kind keeps "bob".
     */
    constructor(username: String, kind: Int) : this(kind, resolveAppId(username, kind))

    // Prefixes the key with [appId]; the key must be non-empty and made of letters and digits only.
    fun buildKey(key: Any): String {
        val raw = key.toString()
        var valid = raw.isNotEmpty()
        var index = 0
        // The loop steps by code point, so a surrogate pair is tested as one character; an empty
        // key never enters the loop and is rejected.
        while (valid && index < raw.length) {
            val codePoint = raw.codePointAt(index)
            valid = Character.isLetterOrDigit(codePoint)
            index += Character.charCount(codePoint)
        }
        if (!valid) {
            throw IllegalArgumentException("Invalid key: $raw")
        }
        return "$appId$key"
    }

    /**
     * Only source 1 prints the app id; every other source falls back to Object's default text.
     */
    override fun toString(): String = when (source) {
        1 -> "AccountMeta(appId='$appId')"
        else -> super.toString()
    }

    private companion object {
        fun resolveAppId(username: String, kind: Int): String = when (kind) {
            0 -> username
            1 -> username
            2 -> "${username}_"
            else -> username
        }
    }
}
