/*
 * Wraps one `payload` object behind many callback and provider interfaces, with `kind` recording
 * which constructor filled it. Each constructor stores a different payload: sign-in storage, a
 * pattern cache, a listener set, an animation state, a request vector, audio attributes, a class
 * loader, and others. Each method then casts `payload` to the one type it needs, so a method only
 * works on an instance built by the matching constructor; any other payload throws
 * ClassCastException. The companion keeps a lazily created sign-in singleton and a path-data
 * parser, which uses a caller-supplied instance whose payload is a FloatArray as a growable
 * scratch buffer.
 */
package app.signin.util

import abort.AbortSignal
import abort.RetryBlock
import account.AccountMeta
import animation.AnimationState
import animation.AnimationStates
import animation.FloatSpec
import animation.FloatVector
import animation.SpecProvider
import animation.VectorConverters
import assets.AssetOpener
import audio.AudioApi29
import bottomnav.ItemSelectedAdapter
import caching.CacheHolder
import callbacks.ItemCallback
import capacity.CapacityMath
import collect.ImmutableItems
import components.FactoryOwner
import components.ValueContainer
import components.ValueFactory
import converters.ResponseConverter
import coroutines.CancellableWaiter
import coroutines.Coroutines
import coroutines.Scope
import descriptors.DescriptorInfo
import diagnostics.InternalErrors
import flows.FlowTerminals
import handlers.ReconnectHandler
import holders.ValueHolder
import imageload.SizeRequest
import imagesize.SizeSource
import imagestate.PainterSizeFlow
import jobs.ReconnectJob
import loaders.LoadCallbacks
import loading.ClassLoading
import lookup.ClassRequest
import lru.BoundedMap
import managers.ConnectionManager
import mediacore.AudioApi32
import mediacore.AudioAttributesConfig
import mediacore.Format
import mediacore.FormatBuilder
import mediacore.MimeTypeUtil
import mediautil.ByteReader
import mediautil.DeviceInfo
import mediautil.ToggleState
import menu.MenuCallback
import menu.MenuModel
import motion.ContinueAnimation
import motion.MotionDefaults
import motion.StartAnimation
import navbar.NavigationHost
import observers.StateObserver
import reconnect.ReconnectError
import remote.ServiceClient
import remote.ServiceProxy
import requests.PendingRequest
import runtime.LoadedClass
import snapshots.SnapshotScopes
import suppliers.ValueSupplier
import units.Density
import vector.ArcToNode
import vector.CloseNode
import vector.CurveToNode
import vector.FloatParsing
import vector.HorizontalToNode
import vector.LineToNode
import vector.MoveToNode
import vector.QuadToNode
import vector.ReflectiveCurveToNode
import vector.ReflectiveQuadToNode
import vector.RelativeArcToNode
import vector.RelativeCurveToNode
import vector.RelativeHorizontalToNode
import vector.RelativeLineToNode
import vector.RelativeMoveToNode
import vector.RelativeQuadToNode
import vector.RelativeReflectiveCurveToNode
import vector.RelativeReflectiveQuadToNode
import vector.RelativeVerticalToNode
import vector.VerticalToNode
import vectors.RequestVector

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem

import androidx.loader.content.Loader

import coil.compose.AsyncImagePainter

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.Optional
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

import okhttp3.ResponseBody

import org.json.JSONException

/**
 * Only `toString` reads `kind`; every other member finds its data by casting `payload`, so the
 * caller must pair each method with the right constructor.
 */
class GenericWrapper :
    AssetOpener,
    MenuCallback,
    SpecProvider,
    v_2,
    SizeSource,
    LoadCallbacks,
    ResponseConverter,
    ValueFactory,
    ValueSupplier {

    /**
     * Tag set once by every constructor; values in use here include 0, 2, 3, 12, 16, 21, 28 and
     * the variant kinds 19, 25 and 29.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object that this instance's methods cast and use; `parsePathData` and
     * `animateOffset` replace it while running.
     */
    @JvmField
    var payload: Any? = null

    /**
     * The char argument is not stored; the payload stays null unless the caller sets it later.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 0: the payload is the shared SignInStorage, which is initialized before any read.
     */
    constructor(context: Context) {
        kind = 0
        val storage = SignInStorage.getInstance(context)
        payload = storage
        storage.initialize()
        // Stored options are looked up only when a default account id is present. The key for the
        // options is built from the account id, so each account has its own entry.
        val accountId = storage.getString("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountId)) {
            val options = storage.getString(SignInStorage.buildKey("googleSignInOptions", accountId))
            if (options != null) {
                // Malformed stored JSON is ignored, so construction never fails on a bad options
                // string.
                try {
                    GoogleSignInOptions.q(options)
                } catch (ignored: JSONException) {
                }
            }
        }
    }

    constructor(accountMeta: AccountMeta) {
        kind = 3
        payload = accountMeta
    }

    constructor(classLoader: ClassLoader) {
        kind = 21
        payload = classLoader
    }

    /**
     * Kind 12: builds the cache used by `getCachedPattern`. The BoundedMap's size comes from
     * `CapacityMath.compute` applied to the requested capacity.
     */
    constructor(capacity: Int) {
        kind = 12
        val holder = CacheHolder('\u0000', 2)
        holder.capacity = capacity
        holder.cache = BoundedMap(holder, CapacityMath.compute(capacity, 4, 3, 1), 1)
        payload = holder
    }

    /**
     * Kind 28: the ToggleState receives this wrapper as well as the initial flag.
     */
    constructor(enabled: Boolean) {
        kind = 28
        payload = ToggleState(this, enabled)
    }

    /**
     * The byte argument is ignored; `kind` alone picks the payload.
     */
    constructor(variant: Byte, kind: Int) {
        this.kind = kind
        // 19 gives the ordered set that `removeListener` edits, 25 the float AnimationState that
        // `animateOffset` replaces, and 29 a HashSet. Any other kind gets the 16-slot
        // RequestVector used by `cancelRequests` and `resumeAll`.
        when (kind) {
            19 -> payload = LinkedHashSet<Any>()
            // Starts at 0 with zero velocity; both time fields are Long.MIN_VALUE and the running
            // flag is false.
            25 -> payload = AnimationState(
                VectorConverters.floatConverter,
                0.0f,
                FloatVector(0.0f),
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false
            )
            29 -> payload = HashSet<Any>()
            else -> payload = RequestVector(arrayOfNulls<PendingRequest>(16))
        }
    }

    /**
     * Kind 16: the payload is a built AudioAttributes; the config argument is not read.
     */
    constructor(config: AudioAttributesConfig) {
        kind = 16
        val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = DeviceInfo.sdkInt
        // Extra builder settings are added only on SDK 29 and up, and again on SDK 32 and up. The
        // two checks are independent, so a 32+ device gets both.
        if (sdkInt >= 29) {
            AudioApi29.apply(builder)
        }
        if (sdkInt >= 32) {
            AudioApi32.apply(builder)
        }
        payload = builder.build()
    }

    /**
     * Kind 2: only the uuid is kept as payload; the flags, data and ids arguments are not stored.
     */
    constructor(uuid: UUID?, flags: Int, data: ByteArray?, ids: Array<UUID>?) {
        kind = 2
        payload = uuid
    }

    /**
     * Requires the kind 0 payload. Holds this instance's monitor and then the storage's own lock,
     * and releases the lock in `finally` even if the edit throws.
     */
    @Synchronized
    fun clearPrefs() {
        val storage = payload as SignInStorage
        val lock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    companion object {
        /**
         * The single sign-in instance, created on the first `getInstance` call.
         */
        @JvmField
        var sInstance: GenericWrapper? = null

        /**
         * Created once from the application context, so the singleton never keeps an Activity
         * alive. Later calls return the same instance and their context is not used.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GenericWrapper {
            val applicationContext = context.applicationContext
            return synchronized(GenericWrapper::class.java) {
                sInstance ?: GenericWrapper(applicationContext).also { sInstance = it }
            }
        }

        /**
         * Turns path data such as "M10,20 L30 40 z" into a list of path nodes. `holder.payload`
         * must already be a FloatArray: parsed numbers are written into it, and it is replaced by
         * a larger copy when full. The array is cast even for a close command, so a non-array
         * payload fails on the first command. The list is in command order, and an empty or
         * all-whitespace string gives an empty list.
         */
        @JvmStatic
        fun parsePathData(holder: GenericWrapper, str: String): ArrayList<Any> {
            val nodes = ArrayList<Any>()
            var end: Int = str.length
            var index = 0
            // Leading and trailing characters at or below the space character are trimmed, so
            // `end` marks the last meaningful character.
            while (index < end && str[index] <= ' ') {
                index++
            }
            while (end > index && str[end - 1] <= ' ') {
                end--
            }
            var count = 0
            while (index < end) {
                var next = index
                var command = '\u0000'
                // Skips characters until a letter a–z or A–Z is found. OR-ing 0x20 folds upper
                // case to lower, and the product is at most zero only between 'a' (97) and 'z'
                // (122). 'e' (101) is excluded because it marks an exponent; e.g. in "10 L" the
                // "1", "0" and space are passed over until 'L'.
                while (true) {
                    next = index + 1
                    command = str[index]
                    val lower = command.code or 0x20
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // No letter before the end: the command becomes the zero char, and the outer
                    // loop stops after `index = next`.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    // Close commands ('z' or 'Z') take no numbers, so number parsing is skipped
                    // for them.
                    if ((command.code or 0x20) != 122) {
                        var parsed = 0
                        // Reads numbers until one fails or the end is reached. `parsed` is the
                        // slot for the next value and `count` the number of values stored for this
                        // command.
                        while (true) {
                            if (next < end && str[next] <= ' ') {
                                next++
                                continue
                            }
                            // High 32 bits hold the end index, low 32 bits the float bits
                            val packed: Long = run parse@{
                                // NaN is the "no number here" signal: it ends this command's
                                // argument list and leaves `next` where parsing stopped, usually
                                // at the next command letter.
                                if (next == end) {
                                    return@parse (next.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var ch = str[next]
                                // Only '-' is taken as a sign. A leading '+' fails the digit test
                                // below and gives NaN.
                                val negative = ch == '-'
                                var start: Int
                                if (negative) {
                                    start = next + 1
                                    if (start == end) {
                                        return@parse (start.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    ch = str[start]
                                    // The digit test turns the difference into a Char, so anything
                                    // below '0' wraps to a large value. Only '0'–'9' come out
                                    // below '\n' (10). A '-' followed by anything other than a
                                    // digit or '.' yields NaN.
                                    if ((ch.code - 48).toChar() >= '\n' && ch != '.') {
                                        return@parse (start.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    start = next
                                }
                                val fullLength = str.length
                                var signBits = 0L
                                var mantissa = 0L
                                var intEnd = start
                                // Integer digits accumulate into `mantissa`. At the string's real
                                // end `ch` becomes the zero char, which fails the digit test.
                                while (intEnd != end) {
                                    val digit = ch.code - 48
                                    if (digit.toChar() >= '\n') {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    if (++intEnd < fullLength) {
                                        ch = str[intEnd]
                                        continue
                                    }
                                    ch = '\u0000'
                                }
                                // For "12.345" the integer part leaves mantissa 12 and digitCount
                                // 2.
                                var digitCount = intEnd - start
                                var fracEnd: Int
                                var fracStart: Int
                                var exponent: Int
                                // For "12.345" the fraction digits are appended, giving mantissa
                                // 12345. The exponent becomes fracStart - fracEnd = -3, and
                                // digitCount grows to 5.
                                if (intEnd != end && ch == '.') {
                                    fracStart = intEnd + 1
                                    fracEnd = fracStart
                                    // Reads four fraction digits at a time
                                    while (end - fracEnd >= 4) {
                                        // Packs four characters into 16-bit lanes of one Long. A
                                        // negative `fourDigits` means at least one of the four is
                                        // not a digit; the remaining digits are then read one by
                                        // one below.
                                        val chunk = str[fracEnd].code.toLong() or
                                            (str[fracEnd + 1].code.toLong() shl 16) or
                                            (str[fracEnd + 2].code.toLong() shl 32) or
                                            (str[fracEnd + 3].code.toLong() shl 48)
                                        val shifted = chunk - 13511005043687472L
                                        val fourDigits =
                                            if ((((chunk + 19703549022044230L) or shifted) and
                                                    0x7f007f007f007fL.inv()) != 0L
                                            ) {
                                                -1
                                            } else {
                                                ((shifted * 281475406208040961L) ushr 48).toInt()
                                            }
                                        if (fourDigits < 0) {
                                            break
                                        }
                                        mantissa = mantissa * 10000L + fourDigits
                                        fracEnd += 4
                                    }
                                    var fracCh = if (fracEnd < fullLength) str[fracEnd] else '\u0000'
                                    while (fracEnd != end) {
                                        val digit = fracCh.code - 48
                                        if (digit.toChar() >= '\n') {
                                            break
                                        }
                                        mantissa = mantissa * 10L + digit
                                        fracCh = if (++fracEnd < fullLength) str[fracEnd] else '\u0000'
                                    }
                                    // The exponent is minus the number of fraction digits, so
                                    // mantissa × 10^exponent keeps the value.
                                    exponent = fracStart - fracEnd
                                    digitCount -= exponent
                                    ch = fracCh
                                } else {
                                    fracStart = intEnd
                                    fracEnd = fracStart
                                    exponent = 0
                                }
                                // Without any digit, as in "." or "-.", the text is not a number;
                                // parsing resumes after the fraction scan.
                                if (digitCount == 0) {
                                    return@parse (fracEnd.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var numberEnd: Int
                                var expValue: Int
                                // Handles 'e' or 'E' with an optional sign. For "1.5e3", mantissa
                                // 15 and exponent -1 + 3 = 2 give 1500.
                                if ((ch.code or 0x20) == 101) {
                                    numberEnd = fracEnd + 1
                                    val signCh = if (numberEnd < fullLength) str[numberEnd] else '\u0000'
                                    val expNegative = signCh == '-'
                                    if (expNegative || signCh == '+') {
                                        numberEnd = fracEnd + 2
                                    }
                                    var digit = str[numberEnd].code
                                    expValue = 0
                                    while (numberEnd != end) {
                                        digit -= 48
                                        if (digit.toChar() >= '\n') {
                                            break
                                        }
                                        // Once the exponent value reaches 1024, further digits are
                                        // consumed but not added, so the Int cannot overflow.
                                        if (expValue < 1024) {
                                            expValue = expValue * 10 + digit
                                        }
                                        digit = if (++numberEnd < fullLength) str[numberEnd].code else 0
                                    }
                                    if (expNegative) {
                                        expValue = -expValue
                                    }
                                    exponent += expValue
                                } else {
                                    numberEnd = fracEnd
                                    expValue = 0
                                }
                                var truncated = false
                                // More than 19 significant digits may not fit a Long. Leading
                                // zeros and the point are discounted first, and only if the count
                                // is still over 19 is the mantissa rebuilt from the leading
                                // digits.
                                if (digitCount > 19) {
                                    val scanStart = start
                                    var zeroCh = str[scanStart]
                                    while (numberEnd != end && (zeroCh == '0' || zeroCh == '.')) {
                                        if (zeroCh == '0') {
                                            digitCount--
                                        }
                                        start++
                                        zeroCh = if (start < fullLength) str[start] else '\u0000'
                                    }
                                    if (digitCount > 19) {
                                        // Keeps only the leading digits that fit into the mantissa
                                        var scan = scanStart
                                        var digit = str[scan].code
                                        mantissa = 0L
                                        // Rebuilds from integer digits until the mantissa reaches
                                        // 10^18 (unsigned compare). The exponent then counts the
                                        // integer digits left out plus the written exponent.
                                        while (scan != intEnd) {
                                            if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                                break
                                            }
                                            digit -= 48
                                            mantissa = mantissa * 10L + digit
                                            digit = if (++scan < fullLength) str[scan].code else 0
                                        }
                                        if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                            truncated = true
                                            exponent = intEnd - scan + expValue
                                        } else {
                                            var fracDigit = str[fracStart].code
                                            var fracScan = fracStart
                                            while (fracScan != fracEnd &&
                                                java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                            ) {
                                                fracDigit -= 48
                                                mantissa = mantissa * 10L + fracDigit
                                                fracDigit = if (++fracScan < fullLength) str[fracScan].code else 0
                                            }
                                            // A truncated mantissa always skips the exact path
                                            // below.
                                            truncated = true
                                            exponent = fracStart - fracScan + expValue
                                        }
                                    }
                                }
                                val floatBits: Int = run convert@{
                                    // Exact path: small exponent and a mantissa a float holds exactly
                                    if (-10 <= exponent && exponent < 11 && !truncated) {
                                        // Floats hold every integer up to 2^24 exactly, so one
                                        // multiply or divide by the powersOfTen entry at the
                                        // exponent's magnitude finishes the value. Example: 12345
                                        // with exponent -3 is 12345 / powersOfTen[3].
                                        if (java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0) {
                                            val f = mantissa.toFloat()
                                            val powers = FloatParsing.powersOfTen
                                            var result = if (exponent < 0) {
                                                f / powers[-exponent]
                                            } else {
                                                f * powers[exponent]
                                            }
                                            if (negative) {
                                                result = -result
                                            }
                                            return@convert result.toRawBits()
                                        }
                                    }
                                    // A zero mantissa keeps its sign: "-0.0" yields -0.0f.
                                    if (mantissa == 0L) {
                                        return@convert (if (negative) -0.0f else 0.0f).toRawBits()
                                    }
                                    // Forms the high 64 bits of the normalized mantissa times the
                                    // mantissaTable entry, from 32-bit halves. That product is
                                    // rounded into a double, which is then narrowed to float.
                                    if (-126 <= exponent && exponent < 128) {
                                        // Multiplies by a 64-bit power-of-ten approximation
                                        val power = FloatParsing.mantissaTable[exponent + 325]
                                        val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                                        val normalized = mantissa shl leadingZeros
                                        val lowA = normalized and 0xffffffffL
                                        val highA = normalized ushr 32
                                        val lowB = power and 0xffffffffL
                                        val highB = power ushr 32
                                        val cross = highB * lowA
                                        val product = highA * highB +
                                            ((highA * lowB + ((lowA * lowB) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                            (cross ushr 32)
                                        val upperBit = (product ushr 63).toInt()
                                        val shiftedProduct = product ushr (upperBit + 9)
                                        var binaryShift = leadingZeros + (upperBit xor 1)
                                        val lowBits = product and 0x1ffL
                                        // Low bits that leave the rounding in doubt fall through
                                        // to the string parse at the end instead.
                                        if (lowBits != 511L && (lowBits != 0L || (shiftedProduct and 3L) != 1L)) {
                                            var rounded = (shiftedProduct + 1L) ushr 1
                                            // Rounding that carries to 2^53 is set to 2^52 with
                                            // the binary shift lowered by one, so the mantissa
                                            // keeps 53 bits.
                                            if (rounded >= 9007199254740992L) {
                                                binaryShift--
                                                rounded = 4503599627370496L
                                            }
                                            val fraction = rounded and 0x10000000000000L.inv()
                                            val biasedExponent =
                                                ((exponent * 217706L) shr 16) + 1024 + 63 - binaryShift
                                            // A double is built only when the biased exponent lies
                                            // in the normal range 1–2046; any other case uses the
                                            // slow path.
                                            if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                val doubleBits = fraction or (biasedExponent shl 52)
                                                if (negative) {
                                                    signBits = Long.MIN_VALUE
                                                }
                                                return@convert Double.fromBits(doubleBits or signBits)
                                                    .toFloat().toRawBits()
                                            }
                                        }
                                    }
                                    // Slow path for what the fast paths reject: parses the same
                                    // text, from `next` (including any '-') up to `numberEnd`,
                                    // with the standard Float conversion.
                                    str.substring(next, numberEnd).toFloat().toRawBits()
                                }
                                (numberEnd.toLong() shl 32) or (floatBits.toLong() and 0xffffffffL)
                            }
                            // The packed result's high half is where scanning resumes; the low
                            // half holds the float's bits.
                            next = (packed ushr 32).toInt()
                            val value = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val values = holder.payload as FloatArray
                                count = parsed + 1
                                values[parsed] = value
                                // When the last slot is filled the buffer doubles and becomes the
                                // holder's payload. The local `values` still points at the old
                                // array, so the next pass re-reads the payload.
                                if (count >= values.size) {
                                    val grown = FloatArray(count * 2)
                                    holder.payload = grown
                                    values.copyInto(grown, 0, 0, values.size)
                                }
                            } else {
                                count = parsed
                            }
                            // Commas between numbers are skipped here; whitespace is skipped at
                            // the top of the next pass.
                            while (next < end && str[next] == ',') {
                                next++
                            }
                            if (next >= end || value.isNaN()) {
                                break
                            }
                            parsed = count
                        }
                    }
                    index = next
                    val values = holder.payload as FloatArray

                    // Values are used in fixed-size groups per command. A short trailing group is
                    // dropped; e.g. 'L' with five values yields two LineToNodes. Upper case
                    // selects the absolute node types and lower case the relative ones.
                    when (command) {
                        'A' -> {
                            val last = count - 7
                            var offset = 0
                            while (offset <= last) {
                                // The large-arc and sweep flags are any value other than zero.
                                nodes.add(
                                    ArcToNode(
                                        values[offset],
                                        values[offset + 1],
                                        values[offset + 2],
                                        values[offset + 3].compareTo(0.0f) != 0,
                                        values[offset + 4].compareTo(0.0f) != 0,
                                        values[offset + 5],
                                        values[offset + 6]
                                    )
                                )
                                offset += 7
                            }
                        }
                        'C' -> {
                            val last = count - 6
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(
                                    CurveToNode(
                                        values[offset], values[offset + 1], values[offset + 2],
                                        values[offset + 3], values[offset + 4], values[offset + 5]
                                    )
                                )
                                offset += 6
                            }
                        }
                        'H' -> {
                            val last = count - 1
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(HorizontalToNode(values[offset]))
                                offset++
                            }
                        }
                        'L' -> {
                            val last = count - 2
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(LineToNode(values[offset], values[offset + 1]))
                                offset += 2
                            }
                        }
                        'M' -> {
                            // The first pair is the move, and each further pair becomes a line, as
                            // in "M0 0 10 10" giving a MoveToNode and a LineToNode. Fewer than two
                            // values add nothing.
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(MoveToNode(values[0], values[1]))
                                var offset = 2
                                while (offset <= last) {
                                    nodes.add(LineToNode(values[offset], values[offset + 1]))
                                    offset += 2
                                }
                            }
                        }
                        'Q' -> {
                            val last = count - 4
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(
                                    QuadToNode(values[offset], values[offset + 1], values[offset + 2], values[offset + 3])
                                )
                                offset += 4
                            }
                        }
                        'S' -> {
                            val last = count - 4
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(
                                    ReflectiveCurveToNode(
                                        values[offset], values[offset + 1], values[offset + 2], values[offset + 3]
                                    )
                                )
                                offset += 4
                            }
                        }
                        'T' -> {
                            val last = count - 2
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(ReflectiveQuadToNode(values[offset], values[offset + 1]))
                                offset += 2
                            }
                        }
                        'V' -> {
                            val last = count - 1
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(VerticalToNode(values[offset]))
                                offset++
                            }
                        }
                        'Z', 'z' -> {
                            nodes.add(CloseNode.instance)
                        }
                        'a' -> {
                            val last = count - 7
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(
                                    RelativeArcToNode(
                                        values[offset],
                                        values[offset + 1],
                                        values[offset + 2],
                                        values[offset + 3].compareTo(0.0f) != 0,
                                        values[offset + 4].compareTo(0.0f) != 0,
                                        values[offset + 5],
                                        values[offset + 6]
                                    )
                                )
                                offset += 7
                            }
                        }
                        'c' -> {
                            val last = count - 6
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(
                                    RelativeCurveToNode(
                                        values[offset], values[offset + 1], values[offset + 2],
                                        values[offset + 3], values[offset + 4], values[offset + 5]
                                    )
                                )
                                offset += 6
                            }
                        }
                        'h' -> {
                            val last = count - 1
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(RelativeHorizontalToNode(values[offset]))
                                offset++
                            }
                        }
                        'l' -> {
                            val last = count - 2
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(RelativeLineToNode(values[offset], values[offset + 1]))
                                offset += 2
                            }
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(RelativeMoveToNode(values[0], values[1]))
                                var offset = 2
                                while (offset <= last) {
                                    nodes.add(RelativeLineToNode(values[offset], values[offset + 1]))
                                    offset += 2
                                }
                            }
                        }
                        'q' -> {
                            val last = count - 4
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(
                                    RelativeQuadToNode(
                                        values[offset], values[offset + 1], values[offset + 2], values[offset + 3]
                                    )
                                )
                                offset += 4
                            }
                        }
                        's' -> {
                            val last = count - 4
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(
                                    RelativeReflectiveCurveToNode(
                                        values[offset], values[offset + 1], values[offset + 2], values[offset + 3]
                                    )
                                )
                                offset += 4
                            }
                        }
                        't' -> {
                            val last = count - 2
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(RelativeReflectiveQuadToNode(values[offset], values[offset + 1]))
                                offset += 2
                            }
                        }
                        'v' -> {
                            val last = count - 1
                            var offset = 0
                            while (offset <= last) {
                                nodes.add(RelativeVerticalToNode(values[offset]))
                                offset++
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                } else {
                    // Reached only when no command letter remained, which ends the outer loop.
                    index = next
                }
            }
            return nodes
        }
    }

    /**
     * Payload is the SignInHubActivity. The loader's data is not used; the activity reports its
     * stored result and finishes.
     */
    override fun onLoadFinished(loader: Loader<*>, data: Any?) {
        (payload as SignInHubActivity).apply {
            this.setResult(x0, y0)
            finish()
        }
    }

    override fun onLoaderReset(loader: Loader<*>) {}

    /**
     * Builds a SignInLoader for the wrapped activity; the id and bundle arguments are not used.
     */
    override fun onCreateLoader(id: Int, bundle: Bundle?): Loader<*> {
        val signInHubActivity = (payload as SignInHubActivity)
        val clients = com.google.android.gms.common.api.o_2.a
        synchronized(clients) {}
        return SignInLoader(signInHubActivity, clients)
    }

    /**
     * Delegates creation of the value to the wrapped FactoryOwner's delegate.
     */
    override fun getData(container: ValueContainer): Any? = (payload as FactoryOwner).delegate.create(container)

    /**
     * Returns what `FlowTerminals.awaitFirst` gives for a PainterSizeFlow built on the wrapped
     * painter.
     */
    override fun drawPainter(request: SizeRequest): Any? =
        FlowTerminals.awaitFirst(PainterSizeFlow((payload as AsyncImagePainter).f, 0), request)

    /**
     * A null result from the inner converter becomes Optional.empty() rather than null.
     */
    override fun convert(obj: Any?): Any? {
        val responseBody = obj as ResponseBody?
        return Optional.ofNullable((payload as ResponseConverter).convert(responseBody))
    }

    /**
     * With no listener set this returns false. Otherwise the listener and its callback must be
     * ItemSelectedAdapter and ItemCallback, or the casts throw.
     */
    override fun onNavigationItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (payload as NavigationHost).itemSelectedListener
        if (listener != null) {
            val adapter = listener as ItemSelectedAdapter
            if (!((adapter.callback as ItemCallback).invoke(item) as Boolean)) {
                return true
            }
        }
        return false
    }

    override fun onPanelClosed(menu: MenuModel) {}

    /**
     * The index is ignored; every index yields the same FloatSpec.
     */
    override fun get(index: Int): FloatSpec = payload as FloatSpec

    override fun getResult(): Any? = (payload as ValueHolder).value

    /**
     * Writes the payload into the service's parcel, sends it, and completes the task with null
     * once the send call returns.
     */
    override fun accept(obj1: Any?, obj2: Any?) {
        val client = obj1 as ServiceClient
        val taskCompletionSource = obj2 as TaskCompletionSource<Any?>
        val service = client.service as ServiceProxy
        val parcel = service.zaa()
        zac.zac(parcel, payload as com.google.android.gms.common.internal.w_2)
        service.zad(1, parcel)
        taskCompletionSource.setResult(null)
    }

    /**
     * Both outcomes clear `reconnecting` before anything else runs. On error the manager is told
     * to reconnect again and then "reconnect_error" is emitted with the error.
     */
    fun onReconnectResult(error: ReconnectError?) {
        val handler = (payload as ReconnectJob).handler as ReconnectHandler
        if (error != null) {
            ConnectionManager.logger.fine("reconnect attempt error")
            val manager = handler.manager as ConnectionManager
            manager.reconnecting = false
            manager.reconnect()
            (handler.manager as ConnectionManager).emit("reconnect_error", *arrayOf<Any?>(error))
            return
        }
        ConnectionManager.logger.fine("reconnect success")
        val manager = handler.manager as ConnectionManager
        // The attempt count is read before it is reset, so "reconnect" carries the number of
        // tries; e.g. after three attempts listeners receive 3.
        val backoff = manager.backoff
        val attempts = backoff.attempts
        manager.reconnecting = false
        backoff.attempts = 0
        manager.emit("reconnect", *arrayOf<Any?>(attempts))
    }

    /**
     * Requires the kind 12 payload. Each map access is synchronized on the holder, but compiling
     * happens outside the lock, so two threads missing at once both compile and the later put
     * replaces the earlier. An invalid expression throws from `Pattern.compile` and nothing is
     * cached.
     */
    fun getCachedPattern(str: String): Pattern {
        val holder = payload as CacheHolder
        val cached = synchronized(holder) {
            (holder.cache as BoundedMap).get(str)
        }
        val pattern = cached as Pattern?
        if (pattern == null) {
            val compiled = Pattern.compile(str)
            val updatedHolder = payload as CacheHolder
            synchronized(updatedHolder) {
                (updatedHolder.cache as BoundedMap).put(str, compiled)
            }
            return compiled
        }
        return pattern
    }

    /**
     * Walks tag–length descriptors. Without a tag 134 entry it returns the payload list unchanged.
     * Each tag 134 entry replaces the result with a new list, so the last one wins.
     */
    fun parseCaptionServiceBlocks(descriptor: DescriptorInfo): List<*> {
        val reader = ByteReader(descriptor.descriptorBytes as ByteArray)
        var formats: List<*> = payload as ImmutableItems
        while (reader.bytesLeft() > 0) {
            val tag = reader.readUnsignedByte()
            val length = reader.readUnsignedByte()
            val nextPosition = reader.position + length
            if (tag == 134) {
                val list = ArrayList<Any>()
                formats = list
                // The service count is the low 5 bits, so at most 31 services per descriptor.
                val serviceCount = reader.readUnsignedByte() and 0x1f
                for (service in 0 until serviceCount) {
                    val language = reader.readString(3, StandardCharsets.UTF_8)
                    val flags = reader.readUnsignedByte()
                    // The top bit of the flags byte selects the 708 type, with its channel in the
                    // low 6 bits. Otherwise the type is 608 with channel 1.
                    val isDigital = (flags and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        channel = flags and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val aspectFlags = reader.readUnsignedByte().toByte()
                    reader.skipBytes(1)
                    // Only digital services get initialization data: a single byte, 1 when bit
                    // 0x40 of the aspect byte is set, otherwise 0.
                    val initializationData: List<ByteArray>? = if (isDigital) {
                        Collections.singletonList(
                            if ((aspectFlags.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0)
                        )
                    } else {
                        null
                    }
                    val builder = FormatBuilder()
                    builder.sampleMimeType = MimeTypeUtil.resolve(mimeType)
                    builder.language = language
                    builder.accessibilityChannel = channel
                    builder.initializationData = initializationData
                    list.add(Format(builder))
                }
            }
            // Jumps to the end of the descriptor by its declared length, so bytes not read above
            // are skipped either way.
            reader.setPosition(nextPosition)
        }
        return formats
    }

    /**
     * Drops the first character, e.g. "/fonts/a.ttf" opens "fonts/a.ttf". An empty path throws
     * from `substring`, and a failed open returns null instead of throwing.
     */
    override fun openAsset(assetPath: String): InputStream? {
        val path = assetPath.substring(1) // Strip the first character
        return try {
            (payload as AssetManager).open(path)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Requires the kind 19 set; synchronized on this instance.
     */
    @Synchronized
    fun removeListener(observer: StateObserver) {
        (payload as LinkedHashSet<*>).remove(observer)
    }

    /**
     * The continuations are copied out before any is cancelled, so the loop works from a fixed
     * list even if the vector changes during cancellation. If entries remain afterwards, an
     * internal error is reported.
     */
    fun cancelRequests(cancellationException: CancellationException?) {
        val vector = payload as RequestVector
        val size = vector.size
        val responses = Array<CancellableWaiter>(size) { (vector.content[it] as PendingRequest).continuation }
        for (i in 0 until size) {
            responses[i].cancel(cancellationException)
        }
        if (vector.size == 0) {
            return
        }
        InternalErrors.report("uncancelled requests present")
    }

    /**
     * Each pending request resumes with Unit in order, and the vector is cleared only after all
     * have resumed.
     */
    fun resumeAll() {
        val vector = payload as RequestVector
        for (index in 0 until vector.size) {
            (vector.content[index] as PendingRequest).continuation.resumeWith(Result.success(Unit))
        }
        vector.clear()
    }

    /**
     * An AbortSignal owned by another wrapper is rethrown, so nested retries only stop their own
     * block.
     */
    suspend fun retryWithSuspend(count: Int, predicate: Function1<Any?, Any?>) {
        try {
            Coroutines.withScope(RetryBlock(this, count, predicate, null))
        } catch (signal: AbortSignal) {
            // Only the signal raised for this instance is swallowed
            if (signal.owner !== this) {
                throw signal
            }
        }
    }

    /**
     * Nested class names use '$', as the JVM expects: package "a.b" with relative name
     * "Outer.Inner" loads "a.b.Outer$Inner". A root package adds no prefix. Returns null when the
     * class cannot be loaded.
     */
    fun loadClass(request: ClassRequest): LoadedClass? {
        val classId = request.classId
        val formattedClassName = classId.relativeName.raw.text.replace('.', '$')
        val packageName = classId.packageName
        val qualifiedName = if (!packageName.raw.isRoot()) {
            packageName.raw.text + "." + formattedClassName
        } else {
            formattedClassName
        }
        val loaded = ClassLoading.tryLoadClass(payload as ClassLoader, qualifiedName)
        if (loaded != null) {
            return LoadedClass(loaded)
        }
        return null
    }

    /**
     * Deltas at or below the threshold, converted to pixels with the given density, are ignored.
     */
    fun animateOffset(scrollDelta: Float, density: Density, coroutineScope: Scope) {
        if (scrollDelta <= density.toPx(MotionDefaults.threshold)) {
            return
        }

        val handler = SnapshotScopes.currentOrNull()
        val readObserver = handler?.readObserver()
        // The state is read between `enterUntracked` and `restoreUntracked`; `finally` restores
        // the previous scope even if the launch throws.
        val previous = SnapshotScopes.enterUntracked(handler)
        try {
            val yOffsetNormalized =
                ((payload as AnimationState).valueState.value as Number).toFloat()
            val state = payload as AnimationState

            // A running animation is retargeted from its current value: at -5 with a delta of 12
            // it copies to -17. Otherwise a fresh state starts at -delta. Either way the new state
            // is stored before the coroutine that drives it is launched.
            if (state.isRunning) {
                payload = AnimationStates.copyWithDefaults(state, yOffsetNormalized - scrollDelta, 0.0f, 30)
                Coroutines.launch(coroutineScope, null, null, ContinueAnimation(this, null), 3)
            } else {
                payload = AnimationState(VectorConverters.floatConverter, -scrollDelta, null, 60)
                Coroutines.launch(coroutineScope, null, null, StartAnimation(this, null), 3)
            }
        } finally {
            SnapshotScopes.restoreUntracked(handler, previous, readObserver)
        }
    }

    /**
     * Only kind 3 gets the account text; every other kind uses the default Object text.
     */
    override fun toString(): String = when (kind) {
        3 -> "LogoutData(accountMeta=" + (payload as AccountMeta) + ")"
        else -> super.toString()
    }
}
