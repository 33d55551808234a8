package app.prefs

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import core.Outcome
import core.OutcomeFailure
import emojidata.EmojiMetadataRepo
import graphapi.GraphException
import graphrequest.UserInfoCallback
import login.LoginOutcome
import login.LoginOutcomeCode
import login.LoginRequest
import login.TokenLoginHandler
import org.json.JSONException
import org.json.JSONObject
import pooling.PoolItemFactory
import pooling.PoolItemResetter
import pooling.PooledObject
import pools.ObjectPool
import pools.SimpleObjectPool

// Library code that the minifier merged into EncryptedPreferences: emoji2's span deletion on a key
// event (deleteAdjacentSpan) and its emoji processor (hasEmojiGlyph, segmentEmoji), a factory
// object pool (the pool constructor, acquire, dispatch), the Facebook SDK's token login callback
// (onUserInfo, reportError) and a result holder's callbacks (onResult, onSuccess). Nothing in the
// project builds EncryptedPreferences in those roles (StorageProvider builds the MoEngage encrypted
// preference store), and the code reaches those libraries' internals, so this file stays out of the
// build. The members stand as they stood in EncryptedPreferences.kt (the holder renamed).
internal class EncryptedPreferencesLibraryCopies : UserInfoCallback, ObjectPool {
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
