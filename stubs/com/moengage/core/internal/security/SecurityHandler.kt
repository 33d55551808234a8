// Stand-in for the MoEngage SDK's security module interface (not served): encryption of stored
// bytes under a secret key, as text.
package com.moengage.core.internal.security

import javax.crypto.SecretKey

interface SecurityHandler {
    fun encryptUsingSecretKey(secretKey: SecretKey, data: ByteArray): String

    fun decryptUsingSecretKey(secretKey: SecretKey, data: String): ByteArray
}
