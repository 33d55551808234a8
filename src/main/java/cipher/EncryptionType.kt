package cipher

/** The cipher a payload is encrypted with. */
enum class EncryptionType(val transformation: String, val algorithm: String) {
    RSA("RSA/ECB/PKCS1Padding", "RSA"),
}
