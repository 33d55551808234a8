package app.ui3

// Copies of library internals that the minifier merged into BasketCheckoutBar's companion
// (kotlin-reflect's builtin-override check and member-scope walk, a reflection helper for
// sealed/record classes, Sentry's Android option defaults, Compose's float packing, cube root and
// AnnotatedString clip data, Insider's amplification job, an audio-manager holder and AppCompat's
// drawable lookup). Nothing in the project calls them; they reach the libraries' non-public parts,
// so this file stays out of the build. The members are kept as they stood in the companion.

import H0.N_2
import L5.A0_2
import Lk.F_2
import Wq.y_2
import app.ui.view.k0_2
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Looper
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import androidx.compose.foundation.background
import com.pelteno.insider.InsiderAmplificationService
import g8.G0_2
import io.sentry.H0_2
import io.sentry.I0_2
import io.sentry.R0_2
import io.sentry.W0_2
import io.sentry.android.core.A_2
import io.sentry.android.core.B_2
import io.sentry.android.core.D_2
import io.sentry.android.core.O_2
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.android.core.W_2
import io.sentry.android.core.l
import io.sentry.android.core.v_2
import io.sentry.compose.gestures.ComposeGestureTargetLocator
import io.sentry.compose.viewhierarchy.ComposeViewHierarchyExporter
import io.sentry.o_2
import k1.C_2
import o1.p_2
import o1.s

object BasketCheckoutBarLibraryCopies {
        @JvmField
        var audioManager: AudioManager? = null

        @JvmField
        var reflectionCache: F4.i_2? = null

        @JvmField
        var cachedValue: N0.f_2? = null

        @Volatile
        @JvmField
        var vectorDrawablesEnabled: Boolean = true

        /**
         * A name outside To.f_2.d is rejected at once. A member whose pp.d_2.c value is in
         * To.f_2.c and whose Y() is empty matches directly. Otherwise the check passes to each
         * element of j(), but only when Ho.i_2.z holds. The recursion ends at members whose j() is
         * empty, since any() on an empty list is false.
         */
        @JvmStatic
        fun isBuiltinOverride(callableMemberDescriptor: Ko.d_2): Boolean {
            if (callableMemberDescriptor.name in To.f_2.d) {
                if (pp.d_2.c(callableMemberDescriptor) !in To.f_2.c || callableMemberDescriptor.Y().isNotEmpty()) {
                    if (!Ho.i_2.z(callableMemberDescriptor)) {
                        return false
                    }
                    return callableMemberDescriptor.j().any { isBuiltinOverride(it) }
                }
                return true
            }
            return false
        }

        /**
         * The result is built once and cached. There is no lock, so concurrent first calls may
         * each build an instance, and the later write wins.
         */
        @JvmStatic
        fun getReflectionSupport(): F4.i_2 {
            val cached = reflectionCache
            if (cached == null) {
                val created = try {
                    F4.i_2(
                        Class::class.java.getMethod("isSealed"),
                        Class::class.java.getMethod("getPermittedSubclasses"),
                        Class::class.java.getMethod("isRecord"),
                        Class::class.java.getMethod("getRecordComponents"),
                        11,
                    )
                } catch (e: NoSuchMethodException) {
                    // One missing method nulls all four, so callers get either the full set or
                    // none.
                    F4.i_2(null, null, null, null, 11)
                }
                reflectionCache = created
                return created
            }
            return cached
        }

        /**
         * Each slot is replaced only while it still holds the specific type checked here, so a
         * value the caller set beforehand is kept.
         */
        @JvmStatic
        fun configureSentryOptions(
            options: SentryAndroidOptions,
            context: Context,
            buildInfoProvider: B_2,
            loadClass: V9.b_2,
            activityFramesTracker: A0_2
        ) {
            // The disk cache is swapped only when cacheDirPath is set. Without a directory the
            // existing cache stays.
            if (options.cacheDirPath != null
                && options.envelopeDiskCache is io.sentry.transport.h_2) {
                options.envelopeDiskCache = io.sentry.android.core.cache.a_2(options)
            }

            if (options.connectionStatusProvider is H0_2) {
                options.connectionStatusProvider = F_2(
                    context,
                    options.logger,
                    buildInfoProvider
                )
            }

            // The scope and options observers are added only with a cache directory.
            if (options.cacheDirPath != null) {
                options.addScopeObserver(io.sentry.cache.f_2(options))
                options.addOptionsObserver(io.sentry.cache.d_2(options))
            }

            options.addEventProcessor(o_2(options))

            options.addEventProcessor(
                D_2(
                    context,
                    buildInfoProvider,
                    options,
                )
            )

            options.addEventProcessor(O_2(options, activityFramesTracker))
            options.addEventProcessor(ScreenshotEventProcessor(options, buildInfoProvider))
            options.addEventProcessor(ViewHierarchyEventProcessor(options))

            options.addEventProcessor(
                v_2(
                    context,
                    buildInfoProvider,
                    options,
                )
            )

            if (options.transportGate is io.sentry.transport.j_2) {
                val transportGate = B_2(0)
                transportGate.a = options
                options.transportGate = transportGate
            }

            // The profilers are read and then cleared from the shared holder before its token is
            // closed. A second call then finds null and builds new profilers instead of taking the
            // same instances again.
            val scopes = io.sentry.android.core.performance.f_2.b()
            val traceLifecycleToken = io.sentry.android.core.performance.f_2.q.a()
            val transactionProfiler: io.sentry.android.core.r_2?
            val continuousProfiler: io.sentry.android.core.h_2?
            try {
                transactionProfiler = scopes.h
                continuousProfiler = scopes.i
                scopes.h = null
                scopes.i = null
            } catch (throwable: Throwable) {
                // If reading fails, the token is still closed. Any failure from close is attached
                // to the original throwable as suppressed, and the original is rethrown.
                try {
                    traceLifecycleToken.close()
                } catch (exception: Throwable) {
                    throwable.addSuppressed(exception)
                }
                throw throwable
            }
            traceLifecycleToken.close()

            // With profiling off and no sample rate, the transaction profiler gets I0_2.e and any
            // taken one is closed. The continuous profiler is then reused or created. Otherwise
            // the roles are reversed: the continuous slot gets I0_2.a, a taken continuous profiler
            // gets a(true), and the transaction profiler is reused or built.
            if (
                !options.isProfilingEnabled &&
                options.profilesSampleRate == null
            ) {
                options.transactionProfiler = I0_2.e
                transactionProfiler?.close()
                if (continuousProfiler != null) {
                    options.continuousProfiler = continuousProfiler
                } else {
                    val frameMetricsCollector = options.frameMetricsCollector
                    j6.f_2.b0(frameMetricsCollector, "options.getFrameMetricsCollector is required")
                    options.continuousProfiler =
                        io.sentry.android.core.h_2(
                            buildInfoProvider,
                            frameMetricsCollector,
                            options.logger,
                            options.profilingTracesDirPath,
                            options.profilingTracesHz,
                            options.executorService,
                        )
                }
            } else {
                options.continuousProfiler = I0_2.a
                continuousProfiler?.a(true)
                if (transactionProfiler != null) {
                    options.transactionProfiler = transactionProfiler
                } else {
                    val frameMetricsCollector = options.frameMetricsCollector
                    j6.f_2.b0(frameMetricsCollector, "options.getFrameMetricsCollector is required")
                    options.transactionProfiler =
                        io.sentry.android.core.r_2(
                            context,
                            buildInfoProvider,
                            frameMetricsCollector,
                            options.logger,
                            options.profilingTracesDirPath,
                            options.isProfilingEnabled,
                            options.profilingTracesHz,
                            options.executorService,
                        )
                }
            }

            if (options.modulesLoader is io.sentry.internal.modules.e_2) {
                options.modulesLoader =
                    io.sentry.internal.modules.f_2(context, options.logger)
            }

            if (options.modulesLoader is io.sentry.internal.modules.b_2) {
                val logger = options.logger
                val modulesLoader = G0_2()
                A_2.a
                // The application context is preferred. The given context is used only when
                // getApplicationContext returns null.
                val applicationContext = context.applicationContext
                modulesLoader.a = applicationContext ?: context
                modulesLoader.b = logger
                options.modulesLoader = modulesLoader
            }

            if (options.versionDetector is W0_2) {
                options.setVersionDetector(y_2(options, 21))
            }

            val targetsAndroidX = V9.b_2.A(options, "androidx.core.view.ScrollingView")
            val targetsJetpackCompose = V9.b_2.A(options, "androidx.compose.ui.node.Owner")

            // Defaults are filled only when the list is empty, so a caller-provided list is kept
            // whole. The androidx-view locator is always first.
            if (options.gestureTargetLocators.isEmpty()) {
                val locators = ArrayList<io.sentry.internal.gestures.a_2>(2)
                locators.add(io.sentry.android.core.internal.gestures.a_2(targetsAndroidX))

                // The Compose locator needs both the Compose Owner class and the locator class to
                // be loadable.
                if (targetsJetpackCompose && V9.b_2.A(options, "io.sentry.compose.gestures.ComposeGestureTargetLocator")) {
                    locators.add(ComposeGestureTargetLocator(options.logger))
                }

                options.gestureTargetLocators = locators
            }

            // The Compose exporter is added only with no exporters configured and both classes
            // loadable.
            if (
                options.viewHierarchyExporters.isEmpty() &&
                targetsJetpackCompose &&
                V9.b_2.A(options, "io.sentry.compose.viewhierarchy.ComposeViewHierarchyExporter")
            ) {
                val exporters = ArrayList<ComposeViewHierarchyExporter>(1)
                exporters.add(ComposeViewHierarchyExporter(options.logger))

                options.viewHierarchyExporters = exporters
            }

            if (options.threadChecker is io.sentry.util.thread.b_2) {
                options.threadChecker = io.sentry.android.core.internal.util.b_2.a
            }

            if (options.socketTagger is R0_2) {
                options.socketTagger = io.sentry.android.core.q_2.b
            }

            // The default collectors are added only when none are configured. The V2 collector is
            // included only when isEnablePerformanceV2 is true.
            if (options.performanceCollectors.isEmpty()) {
                options.addPerformanceCollector(l())
                options.addPerformanceCollector(io.sentry.android.core.i_2(options.logger))
                if (options.isEnablePerformanceV2) {
                    W_2.h
                    val frameMetricsCollector = options.frameMetricsCollector
                    j6.f_2.b0(frameMetricsCollector, "options.getFrameMetricsCollector is required")
                    options.addPerformanceCollector(W_2(options, frameMetricsCollector))
                }
            }

            if (options.compositePerformanceCollector is io.sentry.G0_2) {
                options.setCompositePerformanceCollector(io.sentry.q_2(options))
            }
        }

        // True for any byte that is not a UTF-8 continuation byte (0x80..0xBF).
        @JvmStatic
        fun isUtf8LeadByte(b: Byte): Boolean {
            // Bytes are signed, so the continuation range 0x80..0xBF is -128..-65 here. 0xBF (-65)
            // gives false, 0xC0 (-64) gives true, and ASCII 'A' (65) gives true.
            return b > -65
        }

        // Packs two floats into one long: first in the high 32 bits, second in the low 32 bits.
        @JvmStatic
        fun packFloats(
            val1: Float,
            val2: Float,
        ): Long {
            // Example: packFloats(1f, 2f) gives 0x3F800000_40000000, with 1f in the high half and
            // 2f in the low half.
            val v1 = val1.toRawBits().toLong() shl 32
            // The mask is required because toLong sign-extends. Without it, a negative second
            // value would fill the high half with ones and corrupt the first value.
            val v2 = val2.toRawBits().toLong() and 0xFFFFFFFFL
            return v1 or v2
        }

        // Fast cube root: bit-level initial guess refined by two Newton steps.
        @JvmStatic
        fun approximateCubeRoot(x: Float): Float {
            var result = Float.fromBits(((x.toRawBits().toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709952852)
            // This is a Newton step for r³ = x, r − (r³ − x)/(3r²), rearranged so r³ is never
            // formed. With x = 0 the result is not exactly 0, because each step only scales the
            // guess by 2/3.
            result -= 1 / 3f * (result - x / (result * result))
            result -= 1 / 3f * (result - x / (result * result))
            return result
        }

        /**
         * Each span range becomes an Annotation keyed "androidx.compose.text.SpanStyle" whose
         * value is the Base64 of a Parcel. With no ranges, the plain text is copied unchanged.
         */
        @JvmStatic
        fun toClipData(annotatedString: k1.f_2): k0_2 {
            val ranges = annotatedString.c ?: emptyList()
            val isEmpty = ranges.isEmpty()
            var text: CharSequence = annotatedString.b
            if (!isEmpty) {
                val spannable = SpannableString(text)
                val writer = k5.b_2()
                writer.a_4 = Parcel.obtain()
                for (index in 0 until ranges.size) {
                    val range = ranges[index] as k1.d_2
                    val item = range.a as C_2
                    (writer.a_4 as Parcel).recycle()
                    writer.a_4 = Parcel.obtain()
                    val unspecifiedColor = H0.q_2.k
                    // Every field is written as a tag byte (1..12) followed by its value, and only
                    // when the field is set. A reader must therefore read a tag before each value,
                    // never at fixed offsets.
                    if (!H0.q_2.c(item.a.b(), unspecifiedColor)) {
                        writer.q(1.toByte())
                        (writer.a_4 as Parcel).writeLong(item.a.b())
                    }
                    val unspecifiedUnit = x1.o_2.c
                    val fontSize = item.b
                    if (!x1.o_2.a(fontSize, unspecifiedUnit)) {
                        writer.q(2.toByte())
                        writer.t(fontSize)
                    }
                    val fontWeight: s? = item.c
                    if (fontWeight != null) {
                        writer.q(3.toByte())
                        (writer.a_4 as Parcel).writeInt(fontWeight.a)
                    }
                    val fontStyle: o1.o_2? = item.d
                    if (fontStyle != null) {
                        writer.q(4.toByte())
                        val value = fontStyle.a
                        // Only a stored value of exactly 1 is written as 1. Every other value, 0
                        // included, is written as 0.
                        writer.q(if (value == 0 || value != 1) 0.toByte() else 1.toByte())
                    }
                    val fontSynthesis: p_2? = item.e
                    if (fontSynthesis != null) {
                        writer.q(5.toByte())
                        // The mapping is 0→0, 65535→1, 1→2, 2→3. Any other value is also written
                        // as 0, which makes it indistinguishable from 0.
                        val code =
                            when (fontSynthesis.a) {
                                0 -> 0
                                65535 -> 1
                                1 -> 2
                                2 -> 3
                                else -> 0
                            }
                        writer.q(code.toByte())
                    }
                    val fontFeatureSettings: String? = item.g
                    if (fontFeatureSettings != null) {
                        writer.q(6.toByte())
                        (writer.a_4 as Parcel).writeString(fontFeatureSettings)
                    }
                    val letterSpacing = item.h
                    if (!x1.o_2.a(letterSpacing, unspecifiedUnit)) {
                        writer.q(7.toByte())
                        writer.t(letterSpacing)
                    }
                    val baselineShift: v1.a_2? = item.i
                    if (baselineShift != null) {
                        writer.q(8.toByte())
                        writer.s(baselineShift.a)
                    }
                    val textGeometricTransform: v1.q_2? = item.j
                    if (textGeometricTransform != null) {
                        writer.q(9.toByte())
                        writer.s(textGeometricTransform.a)
                        writer.s(textGeometricTransform.b)
                    }
                    val background = item.l
                    if (!H0.q_2.c(background, unspecifiedColor)) {
                        writer.q(10.toByte())
                        (writer.a_4 as Parcel).writeLong(background)
                    }
                    val textDecoration: v1.l? = item.m
                    if (textDecoration != null) {
                        writer.q(11.toByte())
                        (writer.a_4 as Parcel).writeInt(textDecoration.a)
                    }
                    val shadow: N_2? = item.n
                    if (shadow != null) {
                        writer.q(12.toByte())
                        (writer.a_4 as Parcel).writeLong(shadow.a)
                        val offset = shadow.b
                        // The shadow offset uses the packFloats layout: the high 32 bits hold the
                        // first float and the low 32 bits hold the second. The two are written in
                        // that order.
                        writer.s(Float.fromBits((offset shr 32).toInt()))
                        writer.s(Float.fromBits((offset and 0xffffffffL).toInt()))
                        writer.s(shadow.c)
                    }
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks into longer output. The
                    // annotation value can therefore contain newlines.
                    val itemBytesInBase64 = Base64.encodeToString((writer.a_4 as Parcel).marshall(), 0)
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does
                    // not join the span. range.b and range.c are the start and end.
                    spannable.setSpan(
                        Annotation("androidx.compose.text.SpanStyle", itemBytesInBase64),
                        range.b,
                        range.c,
                        33,
                    )
                }
                text = spannable
            }
            return k0_2(ClipData.newPlainText("plain text", text))
        }

        /**
         * This cancels the job id that scheduleAmplificationJob uses. A null scheduler does
         * nothing, and exceptions are logged, never thrown.
         */
        @JvmStatic
        fun cancelAmplificationJob(context: Context) {
            try {
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler?
                if (scheduler != null) {
                    scheduler.cancel(2262375)
                    Mn.d_2.r(com.pelteno.insider.C_2.insiderAmplificationServiceCancel, 4)
                    return
                }
            } catch (e: Exception) {
                com.pelteno.insider.i_2.c.h(e)
            }
        }

        @JvmStatic
        fun setAmplificationStatus(preferences: SharedPreferences, enabled: Boolean) {
            try {
                // apply() writes asynchronously, so a read right after returning may not see the
                // new value on disk yet.
                preferences.edit().putBoolean("insider_amplification_status", enabled).apply()
                Mn.d_2.r(com.pelteno.insider.C_2.insiderAmplificationServiceStatus, 4, enabled)
            } catch (e: Exception) {
                com.pelteno.insider.i_2.c.h(e)
            }
        }

        /**
         * The job is periodic every 600000 ms (10 minutes) and needs any network (type 1,
         * NETWORK_TYPE_ANY). Scheduling with an id that already exists replaces that job.
         */
        @JvmStatic
        fun scheduleAmplificationJob(context: Context) {
            val logger = com.pelteno.insider.i_2.c
            try {
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler?
                if (scheduler != null) {
                    val pendingJob: JobInfo? = scheduler.allPendingJobs.firstOrNull { it.id == 2262375 }
                    // A job scheduled with another period is replaced.
                    if (pendingJob != null && pendingJob.intervalMillis != 600000L) {
                        // The mismatched job is cancelled first, and a new one with the 10-minute
                        // period is still scheduled below.
                        cancelAmplificationJob(context)
                        Mn.d_2.r(com.pelteno.insider.C_2.insiderAmplificationServiceFrequencyDiff, 4)
                    }
                    val builder = JobInfo.Builder(2262375, ComponentName(context, InsiderAmplificationService::class.java))
                    builder.setRequiredNetworkType(1)
                    builder.setRequiresCharging(false)
                    builder.setPeriodic(600000)
                    com.pelteno.insider.y_2.a
                    var bootPermissionGranted = false
                    try {
                        bootPermissionGranted =
                            T1.b_2.checkSelfPermission(context, "android.permission.RECEIVE_BOOT_COMPLETED") == 0
                    } catch (e: Exception) {
                        logger.h(e)
                    }
                    // JobScheduler accepts persisted jobs only from apps holding
                    // RECEIVE_BOOT_COMPLETED, so the job persists across reboot only when the
                    // permission is granted.
                    if (bootPermissionGranted) {
                        builder.setPersisted(true)
                    }
                    // A result of 1 is JobScheduler.RESULT_SUCCESS. Any other result is reported
                    // as a failure.
                    if (scheduler.schedule(builder.build()) == 1) {
                        Mn.d_2.r(com.pelteno.insider.C_2.insiderAmplificationServiceStart, 4)
                        return
                    }
                    Mn.d_2.r(com.pelteno.insider.C_2.insiderAmplificationServiceFail, 4)
                    return
                }
            } catch (e: Exception) {
                logger.h(e)
            }
        }

        /**
         * This is synchronized on the companion, so only one caller at a time reads or sets
         * audioManager.
         */
        @Synchronized
        @JvmStatic
        fun getAudioManager(appContext: Context): AudioManager {
            val applicationContext = appContext.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }
            val current = audioManager
            if (current != null) {
                return current
            }
            // A thread with no looper has a null myLooper and takes the direct lookup below, just
            // as the main thread does.
            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                // Off the main thread the lookup runs on the executor and this thread waits for it.
                val condition = Gk.c_2(1)
                // The calling thread blocks in c() until the executor task releases the condition.
                // It then returns whatever audioManager holds, and the !! throws if that is still
                // null.
                P2.b_2.o().execute(Ba.a_2(11, applicationContext, condition))
                condition.c()
                return audioManager!!
            }
            val manager = applicationContext.getSystemService("audio") as AudioManager
            audioManager = manager
            return manager
        }

        @JvmStatic
        fun collectAll(
            memberScope: sp.p_2,
            kindFilter: sp.f_2 = sp.f_2.m,
        ): Collection<*> {
            sp.n_2.a
            return memberScope.e(kindFilter, sp.k_2.b)
        }

        /**
         * A NoClassDefFoundError turns vector lookup off for every later call, and nothing here
         * turns it back on. A NotFoundException falls through to the platform lookup with
         * appCompatTheme, or with the context theme when that is null.
         */
        @JvmStatic
        fun getCompatDrawable(
            ctx: Context,
            context: Context,
            id: Int,
            appCompatTheme: Resources.Theme?,
        ): Drawable? {
            try {
                if (vectorDrawablesEnabled) {
                    val ctxWithTheme: Context =
                        if (appCompatTheme != null) {
                            val themedContext = o.d_2(context)
                            themedContext.b = appCompatTheme
                            themedContext
                        } else {
                            context
                        }
                    return n6.b_2.C(ctxWithTheme, id)
                }
            } catch (e: NoClassDefFoundError) {
                // Disable VectorDrawableCompat and fall back to the platform lookup
                vectorDrawablesEnabled = false
            } catch (e: IllegalStateException) {
                // An IllegalStateException is rethrown when both contexts share a package name.
                // Otherwise the drawable is loaded through T1.b_2.getDrawable instead.
                if (ctx.packageName == context.packageName) {
                    throw e
                }
                return T1.b_2.getDrawable(context, id)
            } catch (e: Resources.NotFoundException) {
            }
            val theme = appCompatTheme ?: context.theme
            val resources = context.resources
            V1.l.a
            return resources.getDrawable(id, theme)
        }
}

// The class's own members from library interfaces it implemented (a tab indicator's
// TranslationOffsetProvider, a chart's item drawing on a DrawTarget, a display name); nothing in
// the project calls them or subclasses BasketCheckoutBar. Kept as they stood.
abstract class BasketCheckoutBarLibraryMembers : transition.TranslationOffsetProvider {
    /**
     * Both angles are in radians.
     */
    abstract fun drawItem(
        drawScope: drawing.DrawTarget,
        startAngleRadians: Float,
        sweepAngleRadians: Float,
    ): Unit

    /**
     * The offset is the selected view's own translationY, not a position taken from the container.
     */
    override fun getTranslationOffset(
        tabsContainer: android.view.ViewGroup,
        selectedView: android.view.View,
    ): Float = selectedView.translationY

    abstract fun getDisplayName(): String
}
