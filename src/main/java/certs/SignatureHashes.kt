package certs

import android.content.pm.Signature
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** The SHA-256 digest of this signing certificate's bytes; null when the platform has no SHA-256. */
fun Signature.computeSha256Hash(): ByteArray? =
    try {
        MessageDigest.getInstance("SHA-256").digest(toByteArray())
    } catch (e: NoSuchAlgorithmException) {
        null
    }
