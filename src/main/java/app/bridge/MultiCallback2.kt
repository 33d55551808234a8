/*
 * Adapts one object to many single-method callback interfaces and uses the constructor's kind to
 * pick what several of those methods do. Each override casts its untyped argument to the type it
 * expects, then forwards it to a static helper or reads a field. A wrong kind or argument type
 * therefore fails with a ClassCastException or NullPointerException instead of falling back to a
 * default. Kind 24 in apply copies a string into a buffer that starts at one byte per char and
 * widens to chars or ints when a wider character appears, then wraps the filled array. onToggle
 * turns on one monitoring or filtering feature per kind by changing static flags on other types;
 * the object's only field is kind.
 */
package app.bridge

import app.basket.BasketConfig
import app.basket.BasketPageKt
import app.basket.SelectedTab
import app.callback.EventCallback
import app.callback.ValueCallback
import app.cloud.CloudTask
import app.config.ConfigFactory
import app.data.ConfigSource
import app.errors.ErrorFormatter
import app.events.EventHandler
import app.functions.Combiner
import app.functions.Mapper
import app.holder.ItemHolder
import app.image.ComposeDialogView
import app.image.HomeViewModel2
import app.image.LoggingBehavior
import app.image.Platform
import app.image.ProductListModel
import app.lambda.CoderState
import app.model.Item
import app.monitoring.Monitor
import app.player.PositionHolder
import app.rules.EntryFilter
import app.rules.EventFilter
import app.safety.CrashGuard
import app.settings.LoadingState2
import app.settings.Logger
import app.settings.SetUtils
import app.settings.SettingsManager
import app.stream.AddressFieldType
import app.stream.ComposerImpl
import app.tasks.MultiRunnable
import app.text.TextBuffer
import app.tracking.SessionTracker
import app.util.StringJoiner

import android.content.Context
import android.util.Pair

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Reaction
import com.dordavel.channel.plugin.android.store.callback.StateCallback
import com.dordavel.channel.plugin.android.store.state.EnumState
import com.dordavel.org.antlr.v4.runtime.f_2

import io.channel.plugin.android.model.response.ChannelOperationsResponse
import io.channel.plugin.android.model.response.OperatorsResponse

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.IntBuffer

import org.json.JSONException

/**
 * One instance serves one role: kind is read only in call, apply, combine, invoke and onToggle,
 * and every other override behaves the same whatever kind is.
 */
class MultiCallback2(val kind: Int) : ValueCallback, LoadingState2, OnFailureListener, EventCallback,
    LibraryVersionComponent.VersionExtractor<Any?>, ComponentRegistrarProcessor, Continuation<Any?, Any?>,
    ComposerImpl, Mapper, AddressFieldType,
    Combiner, StateCallback, SelectedTab, EventHandler {
    /**
     * Kind 20 passes the value to Api.d as a UserChatRepo, and every other kind passes it to Api.j
     * as a UserChatsRepo, so a mismatched argument throws ClassCastException.
     */
    override fun call(value: Any?): Any? {
        when (kind) {
            20 -> return Api.d(value as UserChatRepo)
        }
        return Api.j(value as UserChatsRepo)
    }

    /**
     * Ignores kind, and the value must be a Message.
     */
    override fun test(value: Any?): Boolean {
        return MessagesRepo.a(value as Message)
    }

    /**
     * Kind 18 returns a reaction's count boxed as an Integer, 24 builds text from a string, 25
     * returns a PositionHolder's current position, and any other kind returns an Item's value.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            18 -> return Integer.valueOf((value as Reaction).getCount())
            24 -> {
                val input = value as String
                val length: Int = input.length
                // The coder starts in state 1 with a byte buffer of one slot per char and no char
                // or int buffer. The branches below are chosen by StringJoiner.ordinal of the
                // state, not by the raw state number.
                val coder = CoderState()
                coder.state = 1
                coder.byteBuf = ByteBuffer.allocate(length)
                coder.charBuf = null
                coder.intBuf = null
                coder.pending = -1
                // The string is copied into a heap CharBuffer and flipped, so its position is 0
                // and its limit is the length, and i is the number of chars to encode.
                val charArray: CharBuffer = CharBuffer.allocate(input.length)
                charArray.put(input)
                charArray.flip()
                val i = charArray.remaining()
                // Makes sure the buffer that matches the current state has room for i more
                // entries. When it lacks room, a buffer of CoderState.growCapacity(capacity + i)
                // is allocated and the old contents are flipped and copied in, so entries already
                // written keep their order. For "abc" the byte buffer has 3 free slots, which is
                // not below 3, so it does not grow.
                var j: Int = StringJoiner.ordinal(coder.state)
                if (j != 0) {
                    if (j == 1) {
                        if ((coder.charBuf as CharBuffer?)!!.remaining() < i) {
                            j = (coder.charBuf as CharBuffer?)!!.capacity()
                            j = CoderState.growCapacity(j + i)
                            val cb: CharBuffer = CharBuffer.allocate(j)
                            (coder.charBuf as CharBuffer?)!!.flip()
                            cb.put((coder.charBuf as CharBuffer?)!!)
                            coder.charBuf = cb
                        }
                    } else if (j == 2 && (coder.intBuf as IntBuffer?)!!.remaining() < i) {
                        j = (coder.intBuf as IntBuffer?)!!.capacity()
                        j = CoderState.growCapacity(j + i)
                        val ib: IntBuffer = IntBuffer.allocate(j)
                        (coder.intBuf as IntBuffer?)!!.flip()
                        ib.put((coder.intBuf as IntBuffer?)!!)
                        coder.intBuf = ib
                    }
                } else if ((coder.byteBuf as ByteBuffer?)!!.remaining() < i) {
                    j = (coder.byteBuf as ByteBuffer?)!!.capacity()
                    j = CoderState.growCapacity(j + i)
                    val bb: ByteBuffer = ByteBuffer.allocate(j)
                    (coder.byteBuf as ByteBuffer?)!!.flip()
                    bb.put((coder.byteBuf as ByteBuffer?)!!)
                    coder.byteBuf = bb
                }
                // CharBuffer.allocate returns an array-backed buffer, so this check holds for the
                // buffer built above and the exception after this block is not reached from here.
                if (charArray.hasArray()) {
                    j = StringJoiner.ordinal(coder.state)
                    if (j != 0) {
                        if (j != 1) {
                            if (j == 2) coder.encodeInts(charArray)
                        } else {
                            coder.encodeChars(charArray)
                        }
                    } else {
                        // Latin-1 fast path; switches to a wider buffer on the first char above 0xFF
                        run encode@{
                            val cAry: CharArray = charArray.array()
                            // k and end index the char array directly and j indexes the byte
                            // array, each shifted by its array offset, so the loop works on raw
                            // arrays and writes positions back only when it stops.
                            var k: Int = charArray.position() + charArray.arrayOffset()
                            val end: Int = charArray.limit() + charArray.arrayOffset()
                            val ary2: ByteArray = (coder.byteBuf as ByteBuffer?)!!.array()
                            j = (coder.byteBuf as ByteBuffer?)!!.position() + (coder.byteBuf as ByteBuffer?)!!.arrayOffset()
                            while (k < end) {
                                val ch = cAry[k]
                                // Each char up to 0xFF fits in one byte, so its low 8 bits are
                                // stored and both cursors advance. For "ab", bytes 0x61 and 0x62
                                // land at indices 0 and 1.
                                if (ch <= '\u00ff') {
                                    ary2[j] = (ch.code and 255).toByte()
                                    k++
                                    j++
                                    continue
                                }
                                // At the first wider char, both buffer positions are synced to the
                                // cursors, so remaining() counts the chars left to encode and
                                // flip() exposes only the bytes written.
                                charArray.position(k - charArray.arrayOffset())
                                (coder.byteBuf as ByteBuffer?)!!.position(j - (coder.byteBuf as ByteBuffer?)!!.arrayOffset())
                                // A wider char that is not a high surrogate moves the work to a
                                // char buffer of size max(written + rest, capacity / 2). Each
                                // written byte is copied in as an unsigned char, the state is set
                                // to 2, and encodeChars takes the rest. For "ab€", 2 bytes are
                                // written, rest is 1 and capacity is 3, so the char buffer gets
                                // max(3, 1) = 3 slots.
                                if (!Character.isHighSurrogate(ch)) {
                                    val rest: Int = charArray.remaining()
                                    (coder.byteBuf as ByteBuffer?)!!.flip()
                                    val charBuffer: CharBuffer = CharBuffer.allocate(
                                        Math.max(
                                            (coder.byteBuf as ByteBuffer?)!!.remaining() + rest,
                                            (coder.byteBuf as ByteBuffer?)!!.capacity() / 2
                                        )
                                    )
                                    while ((coder.byteBuf as ByteBuffer?)!!.hasRemaining()) charBuffer.put(
                                        ((coder.byteBuf as ByteBuffer?)!!.get().toInt() and 255).toChar()
                                    )
                                    coder.state = 2
                                    coder.byteBuf = null
                                    coder.charBuf = charBuffer
                                    coder.encodeChars(charArray)
                                    return@encode
                                }
                                // A high surrogate widens the bytes into an int buffer of size
                                // max(written + rest, capacity / 4) and sets the state to 3.
                                // encodeInts then takes the remaining chars, starting at the
                                // surrogate itself because the position was set to k.
                                val rest: Int = charArray.remaining()
                                (coder.byteBuf as ByteBuffer?)!!.flip()
                                val intBuffer: IntBuffer = IntBuffer.allocate(
                                    Math.max(
                                        (coder.byteBuf as ByteBuffer?)!!.remaining() + rest,
                                        (coder.byteBuf as ByteBuffer?)!!.capacity() / 4
                                    )
                                )
                                while ((coder.byteBuf as ByteBuffer?)!!.hasRemaining()) intBuffer.put(
                                    (coder.byteBuf as ByteBuffer?)!!.get().toInt() and 255
                                )
                                coder.state = 3
                                coder.byteBuf = null
                                coder.intBuf = intBuffer
                                coder.encodeInts(charArray)
                                return@encode
                            }
                            // Reached only when every char fit in one byte, and the positions are
                            // written back so the byte buffer's position equals the number of
                            // bytes stored.
                            charArray.position(k - charArray.arrayOffset())
                            (coder.byteBuf as ByteBuffer?)!!.position(j - (coder.byteBuf as ByteBuffer?)!!.arrayOffset())
                        }
                    }
                    // The fast path may have changed the state, so the ordinal is read again and
                    // the active buffer is flipped, making its position 0 and its limit the count
                    // written.
                    j = StringJoiner.ordinal(coder.state)
                    if (j != 0) {
                        if (j != 1) {
                            if (j == 2) (coder.intBuf as IntBuffer?)!!.flip()
                        } else {
                            (coder.charBuf as CharBuffer?)!!.flip()
                        }
                    } else {
                        (coder.byteBuf as ByteBuffer?)!!.flip()
                    }
                    // The result takes the remaining count from the TextBuffer wrapper and the
                    // whole backing array of the buffer matching the final state. It passes a
                    // trailing 2 with the byte array, 0 with the char array and 1 with the int
                    // array. Any ordinal other than 0, 1 or 2 throws
                    // UnsupportedOperationException.
                    j = coder.state
                    val g: TextBuffer = TextBuffer(
                        j,
                        coder.byteBuf as ByteBuffer?,
                        coder.charBuf as CharBuffer?,
                        coder.intBuf as IntBuffer?
                    )
                    val text: f_2?
                    j = StringJoiner.ordinal(j)
                    if (j != 0) {
                        if (j != 1) {
                            if (j != 2) throw UnsupportedOperationException("Not reached")
                            g.position()
                            val tot: Int = g.remaining()
                            val ints: IntArray = (coder.intBuf as IntBuffer?)!!.array()
                            g.arrayOffset()
                            text = f_2(tot, ints, 1)
                        } else {
                            g.position()
                            val tot: Int = g.remaining()
                            val chars: CharArray = (coder.charBuf as CharBuffer?)!!.array()
                            g.arrayOffset()
                            text = f_2(tot, chars, 0)
                        }
                    } else {
                        g.position()
                        val tot: Int = g.remaining()
                        val bytes: ByteArray = (coder.byteBuf as ByteBuffer?)!!.array()
                        g.arrayOffset()
                        text = f_2(tot, bytes, 2)
                    }
                    return text
                }
                throw UnsupportedOperationException("TODO")
            }
            25 -> return (value as PositionHolder).currentPosition
        }
        return (value as Item).value
    }

    /**
     * Ignores kind, and both arguments must be enums whose comparison is delegated to EnumState.a.
     */
    override fun updated(first: Any?, second: Any?): Boolean {
        return EnumState.a(first as Enum<*>, second as Enum<*>)
    }

    /**
     * Kind 17 pairs the two values as an android.util.Pair of Integers, with nulls allowed. Every
     * other kind merges a ChannelOperationsResponse and an OperatorsResponse through Api.h.
     */
    override fun combine(first: Any?, second: Any?): Any? {
        if (kind != 17) return Api.h(
            first as ChannelOperationsResponse?,
            second as OperatorsResponse?
        )
        val pair: Pair<Int, Int> = Pair<Int, Int>(first as Int?, second as Int?)
        return pair
    }

    /**
     * Returns nothing. Its only effect is to throw NullPointerException when the holder's item is
     * null, or ClassCastException when the value is not an ItemHolder.
     */
    override fun requireNonNull(value: Any?) {
        (value as ItemHolder).item!!
    }

    /**
     * Ignores kind and always combines the given source with the shared BasketPageKt.page.
     */
    override fun buildConfig(source: ConfigSource): BasketConfig? {
        return ConfigFactory.create(source, BasketPageKt.page)
    }

    /**
     * The argument must be an Android Context, and the string comes from
     * FirebaseCommonRegistrar.b.
     */
    override fun extract(context: Any?): String? {
        return FirebaseCommonRegistrar.b(context as Context)
    }

    /**
     * Every kind, the else branch included, does the same thing: it casts the value to ErrorState2
     * and asserts it is non-null. A null or foreign value throws, and anything else makes the call
     * a no-op.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as ErrorState2?)!!
            1 -> (value as ErrorState2?)!!
            2 -> (value as ErrorState2?)!!
            3 -> (value as ErrorState2?)!!
            4 -> (value as ErrorState2?)!!
            else -> (value as ErrorState2?)!!
        }
    }

    // failures are ignored
    override fun onFailure(exception: Exception) {}

    /**
     * Returns the registrar's components as they are, without filtering or reordering.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.getComponents()
    }

    /**
     * The cast to Task<Void?> is unchecked for its type argument, so the task's result type is not
     * verified here.
     */
    override fun then(task: Task<Any?>): Any? {
        return FcmBroadcastProcessor.c(task as Task<Void?>?)
    }

    /**
     * Kinds 6 to 10 each turn on one feature, and any other kind starts Monitor. A false argument
     * does nothing in every branch, and nothing here ever turns a feature off. In the branches
     * guarded by CrashGuard, throwables go to CrashGuard.handle for the class that was checked.
     */
    override fun onToggle(enabled: Boolean) {
        if (kind != 6) {
            if (kind != 7) {
                if (kind != 8) {
                    if (kind != 9) {
                        if (kind != 10) {
                            // The flag is set before start(), so Monitor.enabled is already true
                            // if start throws and the throwable reaches CrashGuard.
                            if (enabled && !CrashGuard.isDisabled(Monitor::class.java)) try {
                                Monitor.enabled = true
                                Monitor.start()
                            } catch (throwable: Throwable) {
                                CrashGuard.handle(
                                    Monitor::class.java,
                                    throwable
                                )
                            }
                        } else if (enabled && !CrashGuard.isDisabled(SessionTracker::class.java)) try {
                            // Kind 10 only sets SessionTracker's shared flag through set(true),
                            // and nothing is started here.
                            SessionTracker.enabled.set(true)
                        } catch (throwable: Throwable) {
                            CrashGuard.handle(SessionTracker::class.java, throwable)
                        }
                    } else if (enabled) {
                        // Kind 9 has no CrashGuard check. It builds a GET request for the app id
                        // followed by "/cloudbridge_settings", logs it under APP_EVENTS, and sends
                        // it. Only a JSONException is caught, and it is logged with
                        // ErrorFormatter's text in place of the request.
                        val post: LoggingBehavior = LoggingBehavior.APP_EVENTS
                        try {
                            val graphRequest = ProductListModel(
                                null,
                                Platform.appId() + "/cloudbridge_settings",
                                null,
                                ComposeDialogView.GET,
                                HomeViewModel2(1)
                            )
                            // The one-element array supplies the single %s argument of the log
                            // format.
                            var empty_array = arrayOfNulls<Any>(1)
                            empty_array[0] = graphRequest
                            Logger.log(
                                post,
                                "Y5.c",
                                " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                                empty_array
                            )
                            graphRequest.send()
                        } catch (ex: JSONException) {
                            val empty_array = arrayOfNulls<Any>(1)
                            empty_array[0] = ErrorFormatter.format(ex)
                            Logger.log(
                                post,
                                "Y5.c",
                                " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                                empty_array
                            )
                        }
                    }
                } else if (enabled && !CrashGuard.isDisabled(EntryFilter::class.java)) {
                    try {
                        // Kind 8 loads the entry filter set from settings fetched for the app id.
                        // A null settings object or a null set leaves the previous
                        // EntryFilter.entries in place.
                        if (!CrashGuard.isDisabled(EntryFilter)) {
                            try {
                                val settings = SettingsManager.getSettings(Platform.appId(), false)
                                if (settings != null) {
                                    val set = SetUtils.toHashSet(settings.entryFilterConfig)
                                    if (set != null) {
                                        EntryFilter.entries = set
                                    }
                                }
                            } catch (throwable: Throwable) {
                                CrashGuard.handle(EntryFilter, throwable)
                            }
                        }
                        // The filter is enabled only when it ends up with at least one entry, and
                        // an empty or null set leaves the flag as it was.
                        val entries = EntryFilter.entries
                        if (entries != null && !entries.isEmpty()) EntryFilter.enabled = true
                    } catch (throwable: Throwable) {
                        CrashGuard.handle(EntryFilter::class.java, throwable)
                    }
                }
            } else if (enabled && !CrashGuard.isDisabled(EventFilter::class.java)) try {
                // Kind 7 does nothing when EventFilter is already enabled. Otherwise it loads the
                // event filter config from settings and sets the flag to whether either rule list
                // is non-empty, so with no rules the flag stays false.
                if (!EventFilter.enabled) {
                    if (!CrashGuard.isDisabled(EventFilter)) try {
                        val settings = SettingsManager.getSettings(Platform.appId(), false)
                        if (settings != null) {
                            EventFilter.loadConfig(settings.eventFilterConfig)
                        }
                    } catch (throwable: Throwable) {
                        CrashGuard.handle(EventFilter, throwable)
                    }

                    val hasRules: Boolean =
                        !EventFilter.primaryRules.isEmpty() || !EventFilter.secondaryRules.isEmpty()
                    EventFilter.enabled = hasRules
                }
            } catch (throwable: Throwable) {
                CrashGuard.handle(EventFilter::class.java, throwable)
            }
        } else if (enabled && !CrashGuard.isDisabled(CloudTask::class.java)) try {
            try {
                Platform.executor().execute(MultiRunnable(8))
            } catch (e: Exception) {
                // executor unavailable; nothing is scheduled
            }
        } catch (throwable: Throwable) {
            CrashGuard.handle(CloudTask::class.java, throwable)
        }
    }
}
