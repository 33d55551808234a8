package app.core

// Copies of library internals that the minifier merged into the ClickModifiers facade (Facebook's
// access token checks and JSON form, the consent SDK's TCF vendor URL lookup, Sentry's random id,
// the arch executors' singletons, Material 3's container, okio's hex writer, protobuf's byte
// escaping, ExoPlayer's WAV header reader, kotlin-reflect's class ids, a copy helper over a
// minified model, a merged base class's availability check and the tracker SDK's shutdown). Nothing in the project calls them; they reach the libraries' non-public parts,
// so this file stays out of the build.

import app.tordanix.events.TordanixEventTracker
import androidx.compose.runtime.MutableState
import actions.EmptyAction
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.FilterListContent
import callbacks.LinkerAction
import callbacks.LinkerContent
import chat.ChatType
import chat.ChatViewModel
import chatpanel.ChatPanelContent
import app.compose.lambdas2.ActivityAction
import chatui.ChatButtonIcons
import app.compose.lambdas2.ChatButtons
import chatui.ChatContent
import chatui.ClickContent
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.tcf.core.model.gvl.VendorUrl
import com.dorravex.model.config.ChatService
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.vlayout.VDeliveryDateInfo
import filters.FilterGroups
import modifiers.noRippleClickable
import org.json.JSONException
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.ui.compose.applyBorder
import app.ui.compose.applyStartBorder
import app.ui.label.ThemedLabel
import locals.LocalThemeConfig
import locals.LocalVennConfig
import spacing.padding
import util.AppUtils
import org.json.JSONObject
import stateactions.StateUpdater
import java.io.EOFException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.UUID
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import app.compose.call
import androidx.compose.runtime.mutableStateOf

internal object ClickModifiersLibraryCopies {
    // The merged base class's availability check (over a minified library type) and core state.
    open fun isAvailable(value: L5.m0_2): Boolean {
        return true
    }

        @JvmField
        var coreState: CoreState? = null

        // The tracker SDK's shutdown: its event handler stopped, its repository cleared on a
        // coroutine, tracking opted out.
        @JvmStatic
        fun shutdownHandlers() {
            val eventHandlerInstance = sdk().eventHandler
                ?: throw UninitializedPropertyAccessException("lateinit property eventHandler has not been initialized")
            eventHandlerInstance.c()
            val pdtRepositoryInstance = sdk().repository
                ?: throw UninitializedPropertyAccessException("lateinit property repository has not been initialized")
            Op.E_2.F(q5.a0_2(pdtRepositoryInstance, null))
            sdk().optedIn = false
        }

        @JvmStatic
        fun isAccessTokenValid(): Boolean {
            val accessToken = V5.f_2.f.n().c

            // A token stays valid up to and including its exact expiry instant, since only a
            // current time strictly after a counts as expired. With no token the result is false.
            return accessToken != null && !Date().after(accessToken.a)
        }

        @JvmStatic
        fun copyAll(vararg items: Nc.B_2?): ArrayList<Nc.B_2>? {
            val list = kotlin.collections.x_2.y(items) as ArrayList<Nc.B_2>
            // Each entry is rebuilt as a new Nc.B_2 from its b, c and d. An empty input gives null
            // rather than an empty list.
            return list.mapTo(ArrayList<Nc.B_2>(kotlin.collections.B_2.s(list, 10))) { Nc.B_2(it.b, it.c, it.d) }
                .takeIf { it.isNotEmpty() }
        }

        @JvmStatic
        fun randomUuid(): String {
            val bytes = ByteArray(16)
            io.sentry.util.i_2.a().b(bytes)
            // For example, 0xA7 becomes 0x47 here, and 0xF3 at byte 8 becomes 0xB3 on the next
            // line.
            bytes[6] = ((bytes[6].toInt() and 0xF) or 0x40).toByte() // Set version (4)
            bytes[8] = ((bytes[8].toInt() and 0x3F) or 0x80).toByte() // Set variant (IETF)

            var mostSigBits: Long = 0
            var leastSigBits: Long = 0

            for (i in 0..7) {
                // Bytes 0..7 are packed big-endian. The 0xFF mask stops a negative byte such as -1
                // from sign-extending and overwriting the bits already shifted in.
                mostSigBits = mostSigBits shl 8
                mostSigBits = mostSigBits or (bytes[i].toLong() and 0xFF)
            }
            for (i in 8..15) {
                leastSigBits = leastSigBits shl 8
                leastSigBits = leastSigBits or (bytes[i].toLong() and 0xFF)
            }

            val uuid = UUID(mostSigBits, leastSigBits)

            // Return the UUID as a hex string without dashes
            return getUuid(uuid)
        }

        private fun getUuid(uuid: UUID): String {
            val mostSigBits = uuid.mostSignificantBits
            val leastSigBits = uuid.leastSignificantBits

            // 32 characters, 16 per 64-bit half, with no separators.
            val chars = CharArray(32)
            io.sentry.util.l.a(chars, mostSigBits) // Most significant 64 bits
            val digits = io.sentry.util.l.a
            // Least significant 64 bits, one hex digit per nibble from the top
            for (i in 0 until 16) {
                // For i = 0 the shift is 60 and picks the top nibble; for i = 15 it is 0 and picks
                // the bottom one. So leastSigBits 0x8000000000000001 fills chars[16] from
                // digits[8] and chars[31] from digits[1].
                chars[16 + i] = digits[((leastSigBits ushr (60 - 4 * i)) and 0xFL).toInt()]
            }

            return String(chars)
        }

        @JvmStatic
        fun findVendorUrl(vendor: TCFVendor, settings: UsercentricsSettings): VendorUrl? {
            val urls = vendor.w

            // The lookup falls back from the URL whose a_4 equals settings.d, to one tagged "en",
            // to the first entry.
            val desiredUrl = urls.firstOrNull { it.a_4 == settings.d }

            val englishUrl = urls.firstOrNull { it.a_4 == "en" }

            val firstAvailableUrl = urls.firstOrNull()

            return desiredUrl ?: englishUrl ?: firstAvailableUrl
        }

        @JvmStatic
        val secondaryInstance: z.b_2
            get() {
                // The second check under the class lock keeps a single instance when several
                // threads pass the first check together.
                if (z.b_2.c == null) {
                    synchronized(z.b_2::class.java) {
                        if (z.b_2.c == null) {
                            z.b_2.c = z.b_2()
                        }
                    }
                }
                return z.b_2.c
            }

        @JvmStatic
        val defaultInstance: z.a_2
            get() {
                // Same lazy pattern as secondaryInstance, built with z.a_2(0).
                if (z.a_2.b == null) {
                    synchronized(z.a_2::class.java) {
                        if (z.a_2.b == null) {
                            z.a_2.b = z.a_2(0)
                        }
                    }
                }
                return z.a_2.b
            }

        @JvmStatic
        @Throws(JSONException::class)
        fun accessTokenFromJson(jsonObject: JSONObject): V5.a_2 {
            val version = jsonObject.getInt("version")
            // Any version up to 1, including 0 or a negative number, is accepted; only higher
            // versions are rejected.
            if (version > 1) {
                throw V5.m("Unknown AccessToken serialization format.")
            }

            // Each get call throws JSONException when its key is missing. Only
            // expired_permissions, data_access_expiration_time and graph_domain are optional.
            val token = jsonObject.getString("token")
            val expiresMilliseconds = jsonObject.getLong("expires_at")
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefreshMilliseconds = jsonObject.getLong("last_refresh")
            // The source string must match a V5.g_2 constant name exactly, or valueOf throws
            // IllegalArgumentException.
            val source = V5.g_2.valueOf(jsonObject.getString("source"))
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            // A missing data-access expiry becomes 0, which turns into Date(0), the epoch, below.
            val dataAccessExpirationMilliseconds = jsonObject.optLong("data_access_expiration_time", 0)
            // org.json's optString returns the given fallback, here null, when the key is absent.
            val graphDomain = jsonObject.optString("graph_domain", null)

            val permissions =
                p6.E_2.F(permissionsArray)
            val declinedPermissions = p6.E_2.F(
                declinedPermissionsArray
            )
            // A missing expired_permissions array yields an empty list rather than null.
            val expiredPermissions = if (expiredPermissionsArray == null) {
                ArrayList<String>()
            } else {
                p6.E_2.F(
                    expiredPermissionsArray
                )
            }

            // These arguments are in a different order from the reads above. Keep their positions
            // in step with V5.a_2's parameters.
            return V5.a_2(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                source,
                Date(expiresMilliseconds),
                Date(lastRefreshMilliseconds),
                Date(dataAccessExpirationMilliseconds),
                graphDomain
            )
        }

        @JvmStatic
        fun styledContainer(
            modifier: Modifier?,
            shape: Y.h_2?,
            containerColor: Long,
            contentColor: Long,
            border: J.x_2?,
            elevation: Float,
            content: v0.b_2?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            // Each set bit in defaults replaces the matching argument: 1 modifier, 2 shape, 4
            // container colour, 8 content colour, 0x10 border (null), 0x20 elevation (1f).
            val containerModifier = if ((defaults and 1) != 0) Modifier else modifier
            var containerShape = shape
            if ((defaults and 2) != 0) {
                containerShape = ((composer as Composer).consume(app.compose.components.O1_2.a) as app.compose.components.N1_2).b
            }
            var color = containerColor
            if ((defaults and 4) != 0) {
                color = ((composer as Composer).consume(app.compose.components.U_2.a) as app.compose.components.S_2).g()
            }
            W5.i_2.f(
                containerModifier,
                containerShape,
                color,
                if ((defaults and 8) != 0) app.compose.components.U_2.b(color, composer) else contentColor,
                if ((defaults and 0x10) != 0) null else border,
                if ((defaults and 0x20) != 0) 1f else elevation,
                content,
                composer,
                changed and 0x3ffffe,
                0
            )
        }

        @JvmStatic
        fun writeHexLong(value: Long, dst: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
            var position = offset
            // startIndex and endIndex count bytes from the most significant one, as a half-open
            // range. On 0x0123456789ABCDEF, startIndex 2 and endIndex 4 write "4567" as 4 bytes
            // from offset. Nothing is written when endIndex is not above startIndex, and dst needs
            // 2 bytes of room per selected byte.
            var byteIndex = 7 - startIndex
            val lastIndex = 8 - endIndex
            if (lastIndex <= byteIndex) {
                while (true) {
                    // Each table entry holds two hex digit characters, high one in the upper byte
                    val hexDigits = kotlin.text.e_2.a[((value shr (byteIndex shl 3)) and 0xffL).toInt()]
                    dst[position] = (hexDigits shr 8).toByte()
                    dst[position + 1] = hexDigits.toByte()
                    position += 2
                    if (byteIndex == lastIndex) {
                        return
                    }
                    byteIndex--
                }
            }
        }

        @JvmStatic
        fun collectAllOrNull(iterable: Iterable<*>): HashSet<Any?>? {
            val set = HashSet<Any?>()
            // Every element must be an sp.n_2, or a ClassCastException is thrown when it is read.
            for (item in iterable as Iterable<sp.n_2>) {
                // One item whose c() yields null makes the whole result null, dropping whatever
                // was gathered so far. An empty iterable gives an empty set.
                val values = item.c() as Iterable<*>? ?: return null
                kotlin.collections.F_2.w(set, values)
            }
            return set
        }

        @JvmStatic
        fun escapeBytes(input: v2.h_2): String {
            // The capacity is only a lower bound, since each escape adds two to four characters.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val byte = input.a(i)
                when (byte.toInt()) {
                    0x07 -> builder.append("""\a""")
                    0x08 -> builder.append("""\b""")
                    0x09 -> builder.append("""\t""")
                    0x0A -> builder.append("""\n""")
                    0x0B -> builder.append("""\v""")
                    0x0C -> builder.append("""\f""")
                    0x0D -> builder.append("""\r""")
                    0x22 -> builder.append("""\"""")
                    0x27 -> builder.append("""\'""")
                    0x5C -> builder.append("""\\""")
                    in 0x20 until 0x7F -> builder.append(byte.toInt().toChar())
                    else -> { // Octal escape
                        builder.append('\\')
                        builder.append((((byte.toInt() ushr 6) and 0x3) + '0'.code).toChar())
                        builder.append((((byte.toInt() ushr 3) and 0x7) + '0'.code).toChar())
                        builder.append(((byte.toInt() and 0x7) + '0'.code).toChar())
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        @Throws(Fk.d_2::class, Yj.s::class, EOFException::class, InterruptedException::class)
        fun readWavHeader(input: dk.g_2): lk.b_2? {
            // Make sure the input is pointing at the RIFF header.
            val scratch = Gk.p_2(16)
            // A stream that is not RIFF gives null rather than an exception.
            val riffHeader = Fk.j_2.b(input, scratch)
            if (riffHeader.a != app.common.B_2.a) {
                return null
            }
            // The 4 bytes after the RIFF header hold the form type, which is compared with
            // app.common.B_2.b below.
            input.b(scratch.c, 0, 4, false)

            scratch.w(0)
            val riffFormat = scratch.c()
            if (riffFormat != app.common.B_2.b) {
                R0.c_2.A(
                    "WavHeaderReader",
                    "Unsupported RIFF format: $riffFormat"
                )
                return null
            }

            var chunkHeader = Fk.j_2.b(input, scratch)
            var chunkSize: Long
            // Chunks are passed over by their declared size until the id matches app.common.B_2.c.
            // The loop has no other exit than that match or an exception from the reads.
            while (true) {
                chunkSize = chunkHeader.b
                if (chunkHeader.a == app.common.B_2.c) {
                    break
                }
                input.a(chunkSize.toInt(), false)
                chunkHeader = Fk.j_2.b(input, scratch)
            }
            Gk.a_2.e(chunkSize >= 16L)
            // The standard WAV fmt fields take 16 bytes, 2 + 2 + 4 + 4 + 2 + 2, read in that order
            // below.
            input.b(scratch.c, 0, 16, false)

            // Use the audio format tag to determine the PCM encoding.
            scratch.w(0)
            val formatTag = scratch.g()
            val channelCount = scratch.g()
            val sampleRateHz = scratch.e()
            // A 32-bit field with its top bit set reads back negative here. It is rejected rather
            // than treated as a huge unsigned rate.
            if (sampleRateHz < 0) {
                throw IllegalStateException("Top bit not zero: $sampleRateHz")
            }
            val averageBytesPerSecond = scratch.e()
            if (averageBytesPerSecond < 0) {
                throw IllegalStateException("Top bit not zero: $averageBytesPerSecond")
            }
            val blockAlignment = scratch.g()
            val bitsPerSample = scratch.g()

            // Stereo 16-bit audio gives 2 * 16 / 8 = 4; any other declared block alignment throws.
            val expectedBlockAlignment = channelCount * bitsPerSample / 8
            if (blockAlignment != expectedBlockAlignment) {
                throw Yj.s(
                    "Expected block alignment: "
                            + expectedBlockAlignment + "; got: " + blockAlignment
                )
            }

            // WAV format tags are 1 PCM, 3 IEEE float (only 32-bit is mapped), 0xFFFE extensible,
            // 6 A-law and 7 µ-law. Any other tag maps to 0.
            val encoding: Int = when (formatTag) {
                1 -> Gk.y_2.i(bitsPerSample)
                3 -> if (bitsPerSample == 32) 4 else 0
                // For the extensible tag only bitsPerSample decides, since the fmt bytes beyond 16
                // are skipped, not parsed.
                65534 -> Gk.y_2.i(bitsPerSample)
                6 -> 536870912
                7 -> 268435456
                else -> 0
            }

            // Unsupported formats return null instead of throwing, like a stream that is not RIFF.
            if (encoding == 0) {
                R0.c_2.A(
                    "WavHeaderReader", "Unsupported WAV format: "
                            + bitsPerSample + " bit/sample, type " + formatTag
                )
                return null
            }

            // Skip the rest of the format chunk.
            input.a(chunkSize.toInt() - 16, false)
            return lk.b_2(
                channelCount,
                sampleRateHz,
                averageBytesPerSecond,
                blockAlignment,
                bitsPerSample,
                encoding
            )
        }

        @JvmStatic
        fun childClassId(parent: ip.c_2, name: String): ip.c_2 {
            val nameField = ip.e_2.e(name)
            return parent.a(nameField)
        }

        @JvmStatic
        val currentAccessToken: V5.a_2?
            get() = V5.f_2.f.n().c

}
