package app.prefs

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import com.moengage.core.internal.security.SecurityHandler
import com.dorravex.model.api.login.MultipassLoginRequest
import com.dorravex.model.api.login.MultipassTokenDescription
import core.LazyValue
import core.Outcome
import core.OutcomeFailure
import emojidata.EmojiMetadataRepo
import errors.ModuleNotIntegratedException
import graphapi.GraphException
import graphcalls.MutationCall
import graphql.MutationQuery
import graphrequest.UserInfoCallback
import kotlin.collections.L_2
import logging.LogPrinter
import login.LoginOutcome
import login.LoginOutcomeCode
import login.LoginRequest
import login.TokenLoginHandler
import network.VennEndpoint
import org.json.JSONException
import org.json.JSONObject
import pooling.PoolItemFactory
import pooling.PoolItemResetter
import pooling.PooledObject
import pools.ObjectPool
import pools.SimpleObjectPool
import app.coroutine.state.ShopifySharedPreferences
import querybuilders.QueryBlock
import querysupport.DirectiveWriter
import security.SecurityModule
import app.events2.Repository
import shopifyinput.CredentialsInput
import crypto.PreferenceProvider
import storagetypes.ValueType
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Collections
import javax.crypto.SecretKey

/**
 * The three untyped fields hold different objects depending on the constructor, and each method
 * casts them to the type it needs. Calling a method meant for another constructor's setup throws
 * ClassCastException. Values are stored as a 4-byte type header followed by the payload. The
 * writers use header 0 for String, 1 for string set, 2 for Int, 3 for Float, 4 for Long and 5 for
 * Boolean.
 */
class EncryptedPreferences : UserInfoCallback, ObjectPool, PreferenceProvider {
    @JvmField
    var preferences: Any? = null

    @JvmField
    var factory: Any? = null

    @JvmField
    var keyHolder: Any? = null

    companion object {
        // Deletes the whole span when the cursor touches or sits inside it
        @JvmStatic
        fun deleteAdjacentSpan(
            editable: Editable,
            keyEvent: KeyEvent,
            forwardDelete: Boolean,
        ): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // A missing or non-empty selection is left to default key handling.
                if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                    return false
                }
                val appSpans = editable.getSpans(
                    selectionStart,
                    selectionEnd,
                    AppSpan::class.java
                )
                if (appSpans != null && appSpans.isNotEmpty()) {
                    for (appSpan in appSpans) {
                        val spanStart = editable.getSpanStart(appSpan)
                        val spanEnd = editable.getSpanEnd(appSpan)
                        // Forward delete removes a span starting at the caret, and backspace
                        // removes one ending at the caret. A caret strictly inside a span removes
                        // it either way. Only the first matching span is deleted.
                        if ((forwardDelete && spanStart == selectionStart) || ((!forwardDelete && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                            editable.delete(spanStart, spanEnd)
                            // Returning true tells the caller the key event was consumed.
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * After this constructor, factory is the Repository, preferences the VennEndpoint and
     * keyHolder the ShopifySharedPreferences.
     */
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
     * After this constructor, keyHolder is the pool, factory creates items and preferences resets
     * them, as acquire and dispatch expect.
     */
    constructor(
        pool: SimpleObjectPool,
        itemFactory: PoolItemFactory,
        resetter: PoolItemResetter,
    ) {
        keyHolder = pool
        factory = itemFactory
        preferences = resetter
    }

    constructor()

    /**
     * The item is flagged released before it is reset and handed back to the pool. acquire clears
     * the flag again.
     */
    override fun dispatch(item: Any?): Boolean {
        if (item is PooledObject) {
            item.verifier().isReleased = true
        }
        (preferences as PoolItemResetter).reset(item)
        return (keyHolder as SimpleObjectPool).dispatch(item)
    }

    override fun onUserInfo(userInfo: JSONObject?) {
        val bundle = factory as Bundle
        val handler = preferences as TokenLoginHandler
        try {
            // A userInfo without "id" throws JSONException and completes the pending login with an
            // error. A null userInfo stores a null user id.
            bundle.putString("com.facebook.platform.extra.USER_ID", userInfo?.getString("id"))
            handler.completeLogin(keyHolder as LoginRequest, bundle)
        } catch (e: JSONException) {
            handler.loginFlow().complete(
                LoginOutcome(
                    handler.loginFlow().pendingRequest,
                    LoginOutcomeCode.ERROR,
                    null,
                    TextUtils.join(
                        ": ",
                        listOfNotNull(
                            "Caught exception",
                            e.message
                        )
                    ),
                    null
                )
            )
        }
    }


    override fun acquire(): Any? {
        val pooled = (keyHolder as SimpleObjectPool).acquire()
        // If the pool is empty, a new item is created. Either way the released flag is cleared
        // before returning.
        return (pooled ?: run {
            val created = (factory as PoolItemFactory).create()
            if (Log.isLoggable(
                    "FactoryPools",
                    2
                )
            ) Log.v(
                "FactoryPools",
                "Created new " + created!!.javaClass
            )
            created
        }).also {
            if (it is PooledObject) {
                it.verifier().isReleased = false
            }
        }
    }


    @Throws(ModuleNotIntegratedException::class)
    fun putEncrypted(key: String?, data: ByteArray) {
        // 1) Get the secret key
        val secretKey = (keyHolder as LazyValue).value as SecretKey

        // 2) Encrypt
        val module: SecurityHandler? = SecurityModule.handler
        if (module == null) {
            throw ModuleNotIntegratedException("Security Module Not integrated")
        }
        val encrypted = module.encryptUsingSecretKey(secretKey, data)

        // 3) Save the encrypted string
        val editor = (preferences as SharedPreferences).edit()
        // apply() commits asynchronously, so a failed disk write is not reported here.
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
            buffer.putInt(value)
            // Encrypt and store the raw byte array
            putEncrypted(key, buffer.array())
        } catch (th: Throwable) {
            LogPrinter.print(1, th) { "Could not store int preference." }
        }
    }

    override fun reportError(error: GraphException?) {
        val handler = preferences as TokenLoginHandler
        handler.loginFlow().complete(
            LoginOutcome(
                handler.loginFlow().pendingRequest,
                LoginOutcomeCode.ERROR,
                null,
                TextUtils.join(
                    ": ",
                    listOfNotNull(
                        "Caught exception",
                        error?.message
                    )
                ),
                null
            )
        )
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            // A stored value of another type, or a missing key, falls back to defaultValue instead
            // of throwing. Decrypt or module failures are logged and also return the default.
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

    @Throws(ModuleNotIntegratedException::class)
    fun readEncrypted(key: String?): Serializable? {
        val prefs = preferences as SharedPreferences
        // A missing key returns null before the secret key or security module is touched.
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

        val typeId = buffer.getInt()

        // An id missing from ValueType.byId yields null, so the typed getters return their
        // default.
        return when (ValueType.byId.get(typeId) as ValueType?) {
            ValueType.STRING -> {
                val length = buffer.getInt()
                // Wrap a slice so we don't copy the byte array
                val slice = buffer.slice()
                buffer.limit(length)
                StandardCharsets.UTF_8
                    .decode(slice)
                    .toString()
            }

            // Each item is written as its length and then its UTF-8 bytes. For {"ab"} the payload
            // is 4+2 bytes after the header. An empty set writes only the header and reads back as
            // an empty set.
            ValueType.STRING_SET -> {
                // Read each item as a length-prefixed string until the buffer is used up
                val set = LinkedHashSet<String>()
                while (buffer.hasRemaining()) {
                    val length = buffer.getInt()
                    val slice = buffer.slice()
                    slice.limit(length)
                    // The slice has its own position, so the parent buffer is moved past the item
                    // by hand. Without this the loop would reread the same length forever.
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
                // Any non-zero byte reads as true, not only the 1 that putBoolean writes.
                buffer.get().toInt() != 0
            }

            else -> null
        }
    }

    fun loginWithEmail(
        email: String,
        password: String,
    ): MutationCall {
        val query = io.sentry.config.a_2.y(
            QueryBlock(
                CredentialsInput().apply {
                    this.email = email
                    this.password = password
                },
                19
            )
        )
        return (factory as Repository).graphClient()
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
        val stringBuilder = StringBuilder("mutation")
        val iterator = directives.iterator()
        if (iterator.hasNext()) {
            DirectiveWriter.write(iterator.next())
            throw NullPointerException()
        }
        // recoverPassword writes its field into the same builder, so the closing brace must be
        // appended after it.
        stringBuilder.append(" {")

        val query = MutationQuery(stringBuilder)
        query.recoverPassword(email, io.intercom.android.sdk.helpcenter.search.c_2(13))
        stringBuilder.append('}')
        return (factory as Repository).graphClient()
            .mutate(query)
    }

    override fun remove(key: String) {
        // Removal drops the stored ciphertext directly and needs neither the secret key nor the
        // security module.
        val edit = (preferences as SharedPreferences).edit()
        edit?.remove(key)?.apply()
    }

    override fun getStringSet(
        defaultValue: L_2,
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
        return (preferences as VennEndpoint).login(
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

    fun hasEmojiGlyph(
        sequence: CharSequence,
        start: Int,
        end: Int,
        metadata: EmojiMetadata
    ): Boolean {
        // The low two bits cache the check: 1 = no glyph, 2 = glyph present
        if ((metadata.glyphState and 3) == 0) {
            val bitmap = keyHolder as GlyphChecker
            val table = metadata.metadataItem()
            val offset = table.offset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            // The builder is per-thread and cleared before use, so concurrent callers never share
            // contents.
            val threadLocal = GlyphChecker.stringBuilderCache
            if (threadLocal.get() == null) {
                threadLocal.set(StringBuilder())
            }
            val builder = threadLocal.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence.get(index))
                index++
            }
            val couldRenderGlyph = bitmap.paint.hasGlyph(builder.toString())
            // Only the first call for a given metadata does the paint lookup. Later calls read the
            // cached bits.
            metadata.glyphState = (if (couldRenderGlyph) 2 else 1) or (metadata.glyphState and 4)
        }
        return (metadata.glyphState and 3) == 2
    }

    fun onResult(block: (Throwable) -> Unit) {
        // If an outcome is already present, only a failure invokes block, and it runs right away.
        // Otherwise block is stored in preferences for later delivery.
        val result = factory as Outcome?
        if (result != null) {
            val error = Outcome.exceptionOf(result.value)
            if (error != null) {
                block(error)
            }
            return
        }
        preferences = block
    }

    override fun putBoolean(key: String, value: Boolean) {
        try {
            val buffer = ByteBuffer.allocate(5) // 4 bytes for header, 1 for bool value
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
            // The 8 bytes are the type header plus the length prefix. "héllo" is 6 UTF-8 bytes,
            // giving a 14-byte buffer.
            val buffer = ByteBuffer.allocate(8 + stringData.size)
            buffer.putInt(0)
            buffer.putInt(stringData.size)
            buffer.put(stringData)
            putEncrypted(key, buffer.array())
        } catch (th: Throwable) {
            LogPrinter.print { "Could not store string preference." }
        }
    }

    override fun putStringSet(
        key: String,
        stringSet: Set<String>
    ) {
        try {
            val stringListBytes = stringSet.map { it.toByteArray(StandardCharsets.UTF_8) }
            // Each string costs a 4-byte length plus its bytes. The extra 4 on the next line is
            // the type header, so {"a","bc"} allocates 4+5+6 = 15 bytes.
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

    fun onSuccess(block: (Any?) -> Unit) {
        // If an outcome is already present, block runs only for a non-failure value. Otherwise it
        // is stored in keyHolder.
        val result = factory as Outcome?
        if (result != null) {
            val value = result.value
            if (value !is OutcomeFailure) {
                block(value)
            }
            return
        }
        keyHolder = block
    }

    fun segmentEmoji(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        processAll: Boolean,
        callback: EmojiSpanCallback
    ): Any? {
        // Each call starts a fresh state machine at the metadata root, so no match state survives
        // between calls.
        val composer = EmojiStateMachine((preferences as EmojiMetadataRepo).root as EmojiNode)
        var position = start
        // start must be a valid index into charSequence, or codePointAt throws.
        var codePoint = Character.codePointAt(charSequence, position)
        var keepGoing = true
        var emojiCount = 0

        // This loop only ends through the return below. Each continue@outer begins a new candidate
        // at the current position.
        outer@ while (true) {
            val candidateStart = position
            while (position < end && emojiCount < maxEmojiCount && keepGoing) {
                val children = composer.currentNode.children
                val child: EmojiNode? = if (children == null) null else children.get(codePoint) as EmojiNode?
                // 1 = no emoji here, 2 = keep reading, 3 = an emoji ends here
                val action: Int
                if (composer.state != 2) {
                    if (child == null) {
                        composer.reset()
                        action = 1
                    } else {
                        composer.state = 2
                        composer.currentNode = child
                        composer.currentDepth = 1
                        action = 2
                    }
                } else if (child != null) {
                    composer.currentNode = child
                    composer.currentDepth++
                    action = 2
                } else if (codePoint == 65038) {
                    composer.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val node = composer.currentNode
                    if (node.metadata != null) {
                        // A single code point with metadata counts as an emoji only when it has
                        // emoji presentation.
                        if (composer.currentDepth == 1) {
                            if (!composer.isEmojiPresentation()) {
                                composer.reset()
                                action = 1
                            } else {
                                composer.flushNode = composer.currentNode
                                composer.reset()
                                action = 3
                            }
                        } else {
                            composer.flushNode = node
                            composer.reset()
                            action = 3
                        }
                    } else {
                        composer.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                composer.lastCodepoint = codePoint

                when (action) {
                    1 -> {
                        // A failed candidate restarts one code point after its start, not at
                        // position. A partial multi-code-point match is therefore retried from its
                        // second code point.
                        position = Character.charCount(Character.codePointAt(charSequence, candidateStart)) + candidateStart
                        if (position < end) {
                            codePoint = Character.codePointAt(charSequence, position)
                        }
                        continue@outer
                    }

                    2 -> {
                        position += Character.charCount(codePoint)
                        if (position < end) {
                            codePoint = Character.codePointAt(charSequence, position)
                        }
                    }

                    else -> {
                        // position is already past the emoji and codePoint holds the code point
                        // there, so the next candidate resumes without rereading.
                        if (!processAll && hasEmojiGlyph(
                                charSequence,
                                candidateStart,
                                position,
                                composer.flushNode.metadata
                            )
                        ) {
                            continue@outer
                        }
                        // A false return from the callback stops further emoji handling.
                        // maxEmojiCount also caps how many are handled.
                        keepGoing = callback.handleEmoji(charSequence, candidateStart, position, composer.flushNode.metadata)
                        emojiCount++
                        continue@outer
                    }
                }
            }

            // This catches an emoji still being read when the text ends, which the loop above
            // never flushes. Like mid-text matches, it needs depth above 1 or emoji presentation.
            val lastNode = composer.currentNode
            if (composer.state == 2 &&
                lastNode.metadata != null &&
                (composer.currentDepth > 1 || composer.isEmojiPresentation()) &&
                emojiCount < maxEmojiCount &&
                keepGoing &&
                (processAll ||
                        !hasEmojiGlyph(charSequence, candidateStart, position, lastNode.metadata))
            ) {
                callback.handleEmoji(charSequence, candidateStart, position, lastNode.metadata)
            }

            return callback.result()
        }
    }

}
