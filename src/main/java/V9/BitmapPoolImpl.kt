/*
 * Implements many small interfaces in one class, most of them as no-ops or fixed values, and
 * selects behaviour by `variant` only in getConfigValue. The parts with real logic are separate
 * and share no state. Bitmap handling allocates and recycles directly instead of pooling. It also
 * converts locale preferences to and from protobuf, chooses a module loader by version, writes GIF
 * data to a file and encodes message characters into codewords. The companion adds reflective
 * class loading with logging, fan-out logging to SDK adapters and string-to-path parsing.
 */
package V9

import Am.LoginUiState
import Am.SelectedTab
import E3.MediaSampleStream
import H2.StreamSeeker
import Hk.ModuleLoader
import Il.TokenRefreshSpec
import Mn.CountdownComposables
import S7.ModuleLoaderSelector
import S7.ModuleVersionSource
import R0.ItemsGrid
import U4.ErrorResult
import U4.ImageRequest
import U4.RequestListener
import U4.SuccessResult
import V5.ImageSource
import V7.SampleFormatHolder
import Wa.LogMessageProvider
import Wa.SdkLogger
import Xk.OutputSink
import ak.CacheEntryWriter
import am.CacheKey
import am.DataEncoder
import am.EncodeOptions
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import bk.SampleBuffer
import cm.HomeViewModel2
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpq
import com.google.android.gms.internal.measurement.zzqo
import com.google.android.gms.internal.measurement.zzrj
import com.google.protobuf.InvalidProtocolBufferException
import com.pelteno.insider.C_2
import com.pelteno.insider.J_2
import com.pelteno.insider.i_2
import com.dorravex.core.datastore.LocalePreferences
import em.BitmapCache
import g8.SheetFragmentBase
import ia.EncodingContext
import ia.EncodingRules
import ia.SymbolEncoder
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import j3.FixedDurationSeekInfo
import j3.SeekInfo
import j3.SeekInput
import k.FileCache
import kq.FilePath
import kq.TextBuffer
import lq.PathParsing
import nm.GifFrameSource
import nm.GifImageDrawable
import r2.CorruptionException
import r2.CustomerPayload
import rk.BasketPageKt
import wm.ByteBufferUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class BitmapPoolImpl(val variant: Int) : LoginUiState, MediaSampleStream, TokenRefreshSpec, ModuleLoaderSelector, ImageSource,
    StreamSeeker, J_2, BitmapCache, SheetFragmentBase, SymbolEncoder, FileCache, DataEncoder, RequestListener, BasketPageKt,
    CustomerPayload {

    override fun clear() {
        //do nothing
    }

    /**
     * Bitmaps handed back are recycled at once rather than kept for reuse, so callers must not
     * touch them after this call.
     */
    override fun releaseBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun trimToSize(size: Long) {
        //do nothing
    }

    override fun flush() {
        //do nothing
    }

    override fun setSize(size: Int) {
        //do nothing
    }

    override fun isEnabled() = true

    override fun getBitmapCount(byteCount: Long) = 0

    /**
     * Builds a new FixedDurationSeekInfo on each call, always with the same fixed constant.
     */
    override fun getDefaultDuration(): SeekInfo = FixedDurationSeekInfo(-9223372036854775807L)

    /**
     * Every request allocates a fresh bitmap because nothing is ever pooled.
     */
    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = createBitmap2(width, height, config)
    override fun createBitmap2(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // createBitmap returns a mutable bitmap, so any config this check flags is rejected before
        // allocation.
        if (io.sentry.config.a_2.w(config)) {
            throw  IllegalArgumentException("Cannot create a mutable hardware bitmap.")
        } else {
            return Bitmap.createBitmap(width, height, config)
        }
    }

    /**
     * The cast throws ClassCastException when t is not a LocalePreferences.
     */
    override fun writeLocalePreferences(t: Any?, output: OutputSink) {
        (t as LocalePreferences).writeTo(output)
    }

    override fun parseFrom(inputStream: FileInputStream): Any {
        try {
            // Only InvalidProtocolBufferException is wrapped as CorruptionException. Other
            // IOExceptions from the stream propagate unchanged, and a null result fails on `!!`.
            return LocalePreferences.parseFrom(inputStream)!!
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override fun getDefaultInstance2(): Any {
        return LocalePreferences.getDefaultInstance()
    }

    override fun selectModuleLoader(
        context: Context,
        module: String,
        moduleVersionSource: ModuleVersionSource
    ): ModuleLoader {
        val result = ModuleLoader()
        val localVersion: Int = moduleVersionSource.getLocalVersion(context, module)
        result.localVersion = localVersion
        val remoteVersion: Int
        // The remote lookup gets `true` only when no local version exists (local is 0).
        if (localVersion != 0) {
            remoteVersion = moduleVersionSource.getRemoteVersion(context, module, false)
            result.remoteVersion = remoteVersion
        } else {
            remoteVersion = moduleVersionSource.getRemoteVersion(context, module, true)
            result.remoteVersion = remoteVersion
        }
        val loaderVersion = result.localVersion
        // Status rule: both versions 0 gives 0; otherwise local >= remote gives -1, else 1. For
        // example, local 3 and remote 5 gives 1, local 5 and remote 3 gives -1, and local 0 and
        // remote 2 gives 1.
        if (loaderVersion != 0 || remoteVersion != 0) {
            result.status = if (loaderVersion >= remoteVersion) -1 else 1
        } else {
            result.status = 0
        }
        return result
    }

    override fun a() {
        val exceptionLogger = i_2.c
        // Any Exception from building, sending or tracking the event is handed to h on the same
        // object and is not rethrown.
        try {
            val eventBuilder = exceptionLogger.m("homepage_view")
            eventBuilder.d()
            CountdownComposables.trackEvent(C_2.visitHomepage, 4)
        } catch (exception2: Exception) {
            exceptionLogger.h(exception2)
        }
    }

    override fun onStart(request: ImageRequest) {
        //do nothing
    }

    override fun onCancel(request: ImageRequest) {
        //do nothing
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        //do nothing
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        //do nothing
    }

    override fun getAccessTokenPath() = "oauth/access_token"

    override fun getGrantType() = "fb_extend_sso_token"

    /**
     * There is never a cached file, so callers always fall back to other sources.
     */
    override fun getCacheFile(key: CacheKey): File? = null

    override fun encodeGif(data: Any, file: File, pref: EncodeOptions): Boolean {
        // Throws ClassCastException unless data unwraps to a GifImageDrawable whose frame source
        // is a GifFrameSource.
        val cancellationSignal = (data as HomeViewModel2).get() as GifImageDrawable
        try {
            // asReadOnlyBuffer shares the bytes but has its own position, so writing does not move
            // the decoder's buffer.
            ByteBufferUtil.toFile((cancellationSignal.state.frameSource as GifFrameSource).decoder.data.asReadOnlyBuffer(), file)
            return true
        } catch (ex: IOException) {
            // On IOException the result is false either way; the warning is logged only when the
            // tag allows WARN.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                ItemsGrid.logWarning("GifEncoder", "Failed to encode GIF drawable data", ex)
                return false
            }
            return false
        }
    }

    override fun getEncodeType(options: EncodeOptions): Int = 1

    // variant picks the measurement flag value to return
    override fun getConfigValue(): Any {
        // Values of variant outside 12..20 fall to the else branch. Some branches convert their
        // result to Int.
        return when (variant) {
            12 -> zzpq.zzd()
            13 -> zzrj.zzd()
            14 -> zzpb.zzW().toInt()
            15 -> zzpb.zzV().toInt()
            16 -> zzpb.zzam()
            17 -> zzpb.zzt()
            18 -> zzpb.zzad()
            19 -> zzqo.zzd()
            20 -> zzpb.zzi().toInt()
            else -> zzpb.zzL().toInt()
        }
    }

    override fun read(formatHolder: SampleFormatHolder?, decoderInputBuffer: SampleBuffer, formatRequired: Boolean): Int {
        // Ignores the format holder and formatRequired and sets the same flags and result on every
        // call.
        decoderInputBuffer.flags = 4;
        return -4
    }

    override fun onLoaded(chunkSource: CacheKey?, chunk: CacheEntryWriter?) = Unit

    override fun createState(): Any {
        return SelectedTab()
    }

    override fun encodeCharacter(context: EncodingContext?) {
        // fileLine serves as the current index into message. The loop counts the consecutive
        // digits that start there.
        val dataCodewords = context!!.fileLine
        val msg = context.message
        val len = msg.length
        var idx = dataCodewords
        while (idx < len && EncodingRules.isDigit(msg[idx])) idx++
        val numDigits: Int = idx - dataCodewords
        // Two or more digits are packed as one pair into a single codeword and two characters are
        // consumed. For example, "47" gives (52-48)*10+(55-48)=47, plus 130, so the codeword is
        // 177.
        if (numDigits >= 2) {
            val c1 = msg[context.fileLine].code
            val c2 = msg[context.fileLine + 1].code
            if (!EncodingRules.isDigit(c1.toChar()) || !EncodingRules.isDigit(c2.toChar())) {
                throw IllegalArgumentException("not digits: " + c1.toChar() + "" + c2.toChar())
            }
            var n = (c1 - 48) * 10 + (c2 - 48)
            n += 130
            context.writeCodeword(n.toChar())
            context.fileLine += 2
        } else {
            var c = context.currentChar()
            // When fewer than two digits follow, lookAheadTest picks a mode from 0 to 5. Modes 1
            // to 5 write a mode-specific codeword and store the mode in fileLineWidth without
            // consuming a character.
            val well = EncodingRules.lookAheadTest(msg, context.fileLine, 0)
            when (well) {
                1 -> {
                    context.writeCodeword('\u00e6')
                    context.fileLineWidth = 1
                }
                2 -> {
                    context.writeCodeword('\u00ef')
                    context.fileLineWidth = 2
                }
                3 -> {
                    context.writeCodeword('\u00ee')
                    context.fileLineWidth = 3
                }
                4 -> {
                    context.writeCodeword('\u00f0')
                    context.fileLineWidth = 4
                }
                5 -> {
                    context.writeCodeword('\u00e7')
                    context.fileLineWidth = 5
                }
                0 -> {
                    // In mode 0 one character is consumed. An extended character is written as a
                    // shift codeword followed by c-127 (code 200 becomes 73). Any other character
                    // is written as c+1, so 'A' (65) becomes 66.
                    if (EncodingRules.isExtendedAscii(c.toChar())) {
                        context.writeCodeword('\u00eb') // shift code before an extended ASCII character
                        context.writeCodeword(c - 127)
                        context.fileLine++
                    } else {
                        context.writeCodeword(c + 1)
                        context.fileLine++
                    }
                }
                else -> throw IllegalStateException("Illegal mode: $well")
            }
        }
    }

    /**
     * Always reports the length as unknown, returning -1, whatever the input.
     */
    override fun getContentLength(input: SeekInput?) = -1L

    companion object {
        @JvmStatic
        fun loadClassSafely(logger: ILogger?, className: String): Class<*>? {
            try {
                // Class.forName also initializes the class, so static-initializer failures arrive
                // here and are caught by the Throwable branch.
                return Class.forName(className)
            } catch (e: ClassNotFoundException) {
                // A missing class is logged at INFO. Link and initialization failures are logged
                // at ERROR. Every failure returns null, and nothing is logged when logger is null.
                logger?.log(SentryLevel.INFO, "Class not available: $className")
            } catch (e: UnsatisfiedLinkError) {
                logger?.log(SentryLevel.ERROR, "Failed to load (UnsatisfiedLinkError) $className", e)
            } catch (e: Throwable) {
                logger?.log(SentryLevel.ERROR, "Failed to initialize $className", e)
            }
            return null
        }

        @JvmStatic
        fun isClassAvailable(logger: ILogger?, className: String) = loadClassSafely(logger, className) != null

        /**
         * A null options object gives a null logger, so the lookup still runs, just without
         * logging.
         */
        @JvmStatic
        fun isLoggerClassAvailable(h: SentryOptions?, className: String) = isClassAvailable(h?.logger, className)

        @JvmStatic
        fun logMessage(
            level: Int = 5,
            throwable: Throwable? = null,
            logData: () -> List<Any> = LogMessageProvider.DEFAULT_MESSAGE,
            message: () -> String
        ) {
            val sdkLogger = SdkLogger.DEFAULT_LOGGER
            try {
                // message() and logData() run again for each adapter that accepts the level, so
                // they may run many times or not at all. A Throwable from any adapter stops the
                // remaining adapters and is swallowed.
                for (listener in sdkLogger.adapters) {
                    if (listener.isLoggable(level)) {
                        listener.log(level, "", message(), logData(), throwable)
                    }
                }
            } catch (throwable: Throwable) {
                // failures while logging are ignored
            }
        }

        @JvmStatic
        fun String.toPath(): FilePath {
            // The text is copied into a TextBuffer because PathParsing.parse reads from that
            // buffer, not from a String.
            val buffer = TextBuffer()
            buffer.writeText(this)
            return PathParsing.parse(buffer, false)
        }

        /**
         * Uses File.toString, which is the path as it was given, not resolved to an absolute path.
         */
        @JvmStatic
        fun File.toFilePath(): FilePath = toString().toPath()
    }
}
