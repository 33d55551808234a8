/*
 * Serializable encryption settings: an on/off flag plus debug and release key strings; the
 * one-argument constructor sets the flag and leaves both keys empty.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
class NetworkDataSecurityConfig(
    val isEncryptionEnabled: Boolean,
    val encryptionEncodedDebugKey: String,
    val encryptionEncodedReleaseKey: String
) {

    constructor(isEncryptionEnabled: Boolean) : this(isEncryptionEnabled, "", "")

    override fun toString(): String {
        return "NetworkDataSecurityConfig(isEncryptionEnabled=$isEncryptionEnabled, " +
            "encryptionKey=$encryptionEncodedReleaseKey)"
    }
}
