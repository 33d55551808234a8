/*
 * Stores typed preference values as encrypted strings. Each put method packs a 4-byte type id and
 * the value's bytes into a ByteBuffer and passes the array to putEncrypted, which encrypts it with
 * a SecretKey taken from keyHolder and writes the result into SharedPreferences. readEncrypted
 * loads and decrypts that string, reads the id and decodes the payload by ValueType; the getters
 * fall back to their default on any throwable or type mismatch. The untyped fields are cast by
 * each method to the type it needs, and the same class also sends login and password-reset
 * mutations through a storefront client and a multipass login through VennEndpoint.
 */
package app.prefs

import android.content.SharedPreferences
import com.moengage.core.internal.security.SecurityHandler
import com.dorravex.model.api.login.MultipassLoginRequest
import com.dorravex.model.api.login.MultipassTokenDescription
import core.LazyValue
import errors.ModuleNotIntegratedException
import graphcalls.MutationCall
import checkout.core.QueryBuilder as MutationQuery
import app.logging.SdkLogger as LogPrinter
import app.network.VennEndpoint
import app.coroutine.state.ShopifySharedPreferences
import app.integration.MultiTypeHandler as QueryBlock
import querysupport.DirectiveWriter
import security.SecurityModule
import app.di.StorefrontClientProvider as Repository
import auth.CustomerAccessTokenInput as CredentialsInput
import crypto.PreferenceProvider
import storagetypes.ValueType
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Collections
import javax.crypto.SecretKey

class EncryptedPreferences : PreferenceProvider {
    /**
     * Cast to SharedPreferences by the storage methods and to VennEndpoint by loginWithMultipass.
     */
    @JvmField
    var preferences: Any? = null

    /**
     * Cast to Repository only to obtain the storefront client for the mutation methods.
     */
    @JvmField
    var factory: Any? = null

    /**
     * Read on every encrypt and decrypt as a LazyValue whose value must be a SecretKey.
     */
    @JvmField
    var keyHolder: Any? = null

    constructor(
        shopifyGraphClientFactory: Repository,
        vennEndpoint: VennEndpoint,
        shopifySharedPreferences: ShopifySharedPreferences,
    ) {
        this.factory = shopifyGraphClientFactory
        this.preferences = vennEndpoint
        this.keyHolder = shopifySharedPreferences
    }

    /**
     * Leaves all three fields null, so any method that casts one throws; put and get methods catch
     * and log this, while remove and the login methods let it propagate.
     */
    constructor()

    @Throws(ModuleNotIntegratedException::class)
    fun putEncrypted(key: String?, data: ByteArray) {
        // 1) Get the secret key
        val secretKey = (keyHolder as LazyValue).value as SecretKey

        // 2) Encrypt
        val module: SecurityHandler? = SecurityModule.handler
        // The handler is checked on every write; the ModuleNotIntegratedException thrown here is
        // caught and logged by the put methods.
        if (module == null) {
            throw ModuleNotIntegratedException("Security Module Not integrated")
        }
        val encrypted = module.encryptUsingSecretKey(secretKey, data)

        // 3) Save the encrypted string
        val editor = (preferences as SharedPreferences).edit()
        // apply queues the write without blocking; the encrypted text replaces any earlier value
        // under the same key.
        editor?.putString(key, encrypted)?.apply()
    }


    override fun putInt(
        value: Int,
        key: String
    ) {
        try {
            // Use a ByteBuffer for easy serialization
            val buffer = ByteBuffer.allocate(8) // 4 bytes for header, 4 for int value
            // Write a header to identify the data type
            buffer.putInt(2)
            // ByteBuffer is big-endian by default, so storing 7 gives the bytes 00 00 00 02 00 00
            // 00 07.
            buffer.putInt(value)
            // Encrypt and store the raw byte array
            putEncrypted(key, buffer.array())
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not store int preference." }
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            // as? yields null both for an absent key and for a value of another type, so a key
            // written by putInt read here returns defaultValue.
            readEncrypted(key) as? Boolean ?: defaultValue
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not retrieve boolean preference." }
            defaultValue
        }
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return try {
            readEncrypted(key) as? Int ?: defaultValue
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not retrieve integer preference." }
            defaultValue
        }
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return try {
            readEncrypted(key) as? Long ?: defaultValue
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not retrieve long preference." }
            defaultValue
        }
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return try {
            readEncrypted(key) as? String ?: defaultValue
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not retrieve string preference." }
            defaultValue
        }
    }

    /**
     * Returns null for an absent key before the secret key or the security handler is touched.
     */
    @Throws(ModuleNotIntegratedException::class)
    fun readEncrypted(key: String?): Serializable? {
        val prefs = preferences as SharedPreferences
        val encrypted: String =
            prefs.getString(key, null) ?: return null

        // 1) Get the secret key
        val secretKey = (keyHolder as LazyValue).value as SecretKey

        // 2) Decrypt raw bytes
        val module: SecurityHandler? = SecurityModule.handler
        if (module == null) {
            throw ModuleNotIntegratedException("Security Module Not integrated")
        }
        val decrypted = module.decryptUsingSecretKey(
            secretKey,
            encrypted
        )

        // 3) Read the type header and value from the byte buffer
        val buffer = ByteBuffer.wrap(decrypted)
        buffer.position(0)

        // The first 4 bytes hold the id written by the put methods; an id with no ValueType entry
        // reaches the else branch and yields null.
        val typeId = buffer.getInt()

        return when (ValueType.byId.get(typeId) as ValueType?) {
            ValueType.STRING -> {
                // The length prefix is the 4 bytes right after the type id, as putString writes
                // it.
                val length = buffer.getInt()
                // Wrap a slice so we don't copy the byte array
                val slice = buffer.slice()
                buffer.limit(length)
                StandardCharsets.UTF_8
                    .decode(slice)
                    .toString()
            }

            ValueType.STRING_SET -> {
                // Read each item as a length-prefixed string until the buffer is used up
                val set = LinkedHashSet<String>()
                // Each item is a 4-byte length followed by its UTF-8 bytes; a stored empty set is
                // only the 4-byte id, so the loop never runs and an empty set is returned.
                while (buffer.hasRemaining()) {
                    val length = buffer.getInt()
                    val slice = buffer.slice()
                    slice.limit(length)
                    // The slice keeps its own position, so the outer buffer is advanced past the
                    // item explicitly to reach the next length prefix.
                    buffer.position(buffer.position() + length)
                    val stringValue =
                        StandardCharsets.UTF_8.decode(slice).toString()
                    set.add(stringValue)
                }
                set
            }

            ValueType.INT -> {
                buffer.getInt()
            }

            ValueType.LONG -> {
                buffer.getLong()
            }

            ValueType.FLOAT -> {
                buffer.getFloat()
            }

            ValueType.BOOLEAN -> {
                // Any non-zero byte reads as true.
                buffer.get().toInt() != 0
            }

            else -> null
        }
    }

    fun loginWithEmail(
        email: String,
        password: String,
    ): MutationCall {
        // The email and password are placed in a CredentialsInput, which is passed along with 19
        // to QueryBlock to build the mutation.
        val query = checkout.core.Storefront.mutation(
            QueryBlock(
                CredentialsInput().apply {
                    this.email = email
                    this.password = password
                },
                19
            )
        )
        return (factory as Repository).storefrontClient()
            .mutate(query)
    }

    override fun putLong(value: Long, key: String) {
        try {
            // Use a ByteBuffer for easy serialization
            val buffer = ByteBuffer.allocate(12) // 4 bytes for header, 8 for long value
            // Write a header to identify the data type
            buffer.putInt(4)
            buffer.putLong(value)
            // Encrypt and store the raw byte array
            putEncrypted(key, buffer.array())
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not store long preference." }
        }
    }

    fun requestPasswordReset(email: String): MutationCall {
        // The mutation carries no directives
        val directives: List<*> = Collections.EMPTY_LIST
        // The query text is built by hand: "mutation", then " {", then whatever recoverPassword
        // adds through MutationQuery, then the closing brace.
        val stringBuilder = StringBuilder("mutation")
        val iterator = directives.iterator()
        if (iterator.hasNext()) {
            DirectiveWriter.write(iterator.next())
            throw NullPointerException()
        }
        stringBuilder.append(" {")

        val query = MutationQuery(stringBuilder)
        query.recoverPassword(email, checkout.core.CustomerRecoverPayloadFields)
        // Appended only after recoverPassword has run on a query holding the same builder.
        stringBuilder.append('}')
        return (factory as Repository).storefrontClient()
            .mutate(query)
    }

    override fun remove(key: String) {
        val edit = (preferences as SharedPreferences).edit()
        // Unlike the put and get methods, this call is not wrapped in try, so a failing cast
        // reaches the caller.
        edit?.remove(key)?.apply()
    }

    override fun getStringSet(
        defaultValue: Set<String>,
    ): Set<*> {
        return try {
            (readEncrypted("sent_activity_list") as? Set<*>) ?: defaultValue
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not retrieve string set preference." }
            defaultValue
        }
    }

    suspend fun loginWithMultipass(
        multipassTokenDescription: MultipassTokenDescription,
    ): Any? {
        // The six fields are copied as given into the request; nothing is validated here.
        return (preferences as VennEndpoint).api.loginWithMultipass(
            MultipassLoginRequest(
                multipassTokenDescription.token,
                multipassTokenDescription.provider,
                multipassTokenDescription.email,
                multipassTokenDescription.firstName,
                multipassTokenDescription.lastName,
                multipassTokenDescription.phoneNumber
            )
        )
    }

    override fun putBoolean(key: String, value: Boolean) {
        try {
            val buffer = ByteBuffer.allocate(5) // 4 bytes for header, 1 for bool value
            // Layout: id 5, then one byte, 1 for true and 0 for false, 5 bytes in all.
            buffer.putInt(5)
            buffer.put(if (value) 1.toByte() else 0.toByte())
            putEncrypted(key, buffer.array())
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not store boolean preference." }
        }
    }

    override fun putFloat(
        key: String,
        value: Float
    ) {
        try {
            val buffer = ByteBuffer.allocate(8) // 4 bytes for header, 4 for float value
            // Layout: id 3, then the 4-byte float.
            buffer.putInt(3)
            buffer.putFloat(value)
            putEncrypted(key, buffer.array())
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not store float preference." }
        }
    }

    override fun putString(
        key: String,
        value: String
    ) {
        try {
            val stringData = value.toByteArray(StandardCharsets.UTF_8)
            // 4 bytes for the id plus 4 for the length, then the text; "hé" encodes to 3 UTF-8
            // bytes, giving 11 bytes in total.
            val buffer = ByteBuffer.allocate(8 + stringData.size)
            buffer.putInt(0)
            buffer.putInt(stringData.size)
            buffer.put(stringData)
            putEncrypted(key, buffer.array())
        } catch (th: Throwable) {
            // This handler logs only the message, without the throwable.
            LogPrinter.print { "Could not store string preference." }
        }
    }

    override fun putStringSet(
        key: String,
        stringSet: Set<String>
    ) {
        try {
            val stringListBytes = stringSet.map { it.toByteArray(StandardCharsets.UTF_8) }
            // For {"a","bc"} this gives 5 + 6 = 11, and the 4-byte id added below makes 15 bytes.
            val totalSize = stringListBytes.sumOf { 4 + it.size } // each string with its length header
            val buffer = ByteBuffer.allocate(totalSize + 4)
            buffer.putInt(1)
            for (bytes in stringListBytes) {
                buffer.putInt(bytes.size)
                buffer.put(bytes)
            }
            putEncrypted(key, buffer.array())
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not store string set preference." }
        }
    }

}
