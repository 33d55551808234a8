package app.dordatec.support

// Copies of library and SDK internals that the minifier merged into the CommonHelpers facade
// (kotlin-reflect's JVM descriptors, Compose's Image and Lottie's LottieAnimation, Compose foundation's pointer gestures, velocity fit, scroll state and
// autofill, ConstraintLayout's measurables, WorkManager's database migration, the chat SDK's
// bundled ExoPlayer (player factory, WAV header parsing), Sentry's replay view hierarchy, crash and
// instrument report files, Usercentrics' predefined UI response, MoEngage's remote config parsing, TypefaceCompat's best font match). Nothing in the project calls
// them; they reach the libraries' non-public parts, so this file stays out of the build.

import androidx.core.provider.FontsContractCompat
import app.fonts.FontStyleExtractor
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import app.consent.ConsentAction
import app.consent.ConsentUiState
import app.flags.FeatureFlags
import app.support.SupportHelpers
import app.ui.common.LoadingIndicator
import com.usercentrics.sdk.ui.PredefinedUIResponse
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import org.json.JSONArray

internal object CommonHelpersLibraryCopies {
        /**
         * createPlayer reads and sets this only while holding the lock on
         * CommonHelpers::class.java. Once set, it is reused for every later player.
         */
        var sharedInstance: Fk.g_2? = null

        /** Bit 1 of [bits] appends the return type, bit 2 prefixes the method name. */
        fun Ko.v_2.buildDescriptor(bits: Int): String {
            val withReturnType = (bits and 1) != 0
            val withName = (bits and 2) != 0
            val sb = StringBuilder()

            if (withName) {
                // A constructor is named "<init>" and always gets "V" as its return part below.
                val name = if (this is Ko.k_2) "<init>" else (this as No.l).name.b()
                sb.append(name)
            }
            sb.append("(")
            n0()?.let { sb.append(it.type.toJvmType()) }
            Y().forEach { sb.append(it.type.toJvmType()) }
            sb.append(")")

            if (withReturnType) {
                if (this is Ko.k_2) {
                    sb.append("V")
                } else {
                    // Anything other than a constructor must have a return type here, or this
                    // throws.
                    val returnType = returnType!!
                    if (Ho.i_2.D(returnType, Ho.o_2.d) && !zp.Z_2.e(returnType) && this !is No.J_2) {
                        sb.append("V")
                    } else {
                        sb.append(returnType.toJvmType())
                    }
                }
            }

            return sb.toString()
        }

        fun Ko.b_2.getPropertyJvmName(): String? {
            if (lp.d_2.o(this)) return null
            val classDescriptor = i_3() as? Ko.f_2 ?: return null
            if (classDescriptor.name.b) return null
            val originalDescriptor = a() as? No.L_2 ?: return null
            return Y5.c_2.T(classDescriptor, originalDescriptor.buildDescriptor(3))
        }

        /**
         * state.o() holds two float bit patterns. The high 32 bits are read for horizontal
         * orientation and the low 32 bits otherwise.
         */
        fun getPositionFloat(state: V.K_2): Float {
            return if (state.k().e == Orientation.Horizontal)
                java.lang.Float.intBitsToFloat((state.o() shr 32).toInt()) else
                java.lang.Float.intBitsToFloat((state.o() and 0xFFFFFFFFL).toInt())
        }

        /**
         * Builds one replay node for view: a text node for TextView, an image node for ImageView
         * and a plain node otherwise. Visibility and masking are decided the same way for all
         * three.
         */
        fun buildViewHierarchyNode(
            view: View,
            parent: io.sentry.android.replay.viewhierarchy.d_2?,
            options: io.sentry.h2_2
        ): io.sentry.android.replay.viewhierarchy.d_2 {
            val (isVisible, visibleRect) = run {
                if (view.isAttachedToWindow && view.windowVisibility == View.VISIBLE) {
                    var current: Any? = view
                    // Walks up the parent chain and stops at the first parent that is not a View.
                    // Any ancestor with zero alpha, zero transition alpha or a visibility other
                    // than VISIBLE hides this view.
                    while (current is View) {
                        // transitionAlpha is read only on API 29 and above; below that it counts
                        // as fully opaque.
                        val transitionAlpha = if (Build.VERSION.SDK_INT >= 29) current.transitionAlpha else 1.0f
                        if (current.alpha <= 0.0f || transitionAlpha <= 0.0f || current.visibility != View.VISIBLE) {
                            return@run Pair<Boolean, Rect?>(false, null)
                        }
                        current = current.parent
                    }
                    val rect = Rect()
                    // getGlobalVisibleRect returns false when no part of the view is on screen,
                    // and that also turns masking off below.
                    Pair<Boolean, Rect?>(view.getGlobalVisibleRect(rect, Point()), rect)
                } else {
                    Pair<Boolean, Rect?>(false, null)
                }
            }

            // Explicit unmask tags win over mask tags, then class lists decide.
            val shouldMask: Boolean = run {
                // A view that is not visible is never masked.
                if (!isVisible) return@run false
                val unmaskTag = view.tag as? String
                if (unmaskTag?.lowercase(Locale.ROOT)?.contains("sentry-unmask") == true) return@run false
                if (view.getTag(2131363853) == "unmask") return@run false
                val maskTag = view.tag as? String
                if (maskTag?.lowercase(Locale.ROOT)?.contains("sentry-mask") == true) return@run true
                if (view.getTag(2131363853) == "mask") return@run true
                val unmaskViewClasses = options.sessionReplay.d
                // Both class lists are matched against the view's class and every superclass, so
                // listing a base class covers its subclasses. The unmask list is checked first, so
                // a class named in both lists stays unmasked.
                var unmaskClass: Class<*>? = view.javaClass
                while (unmaskClass != null) {
                    if (unmaskViewClasses.contains(unmaskClass.name)) return@run false
                    unmaskClass = unmaskClass.superclass
                }
                val maskViewClasses = options.sessionReplay.c
                var maskClass: Class<*>? = view.javaClass
                while (maskClass != null) {
                    if (maskViewClasses.contains(maskClass.name)) return@run true
                    maskClass = maskClass.superclass
                }
                false
            }

            if (view is TextView) {
                val layout = view.layout
                val textLayout = if (layout != null) Z0.o_2(layout) else null
                // Setting the top byte forces the reported text colour to full opacity; 0x80FF0000
                // becomes 0xFFFF0000.
                val textColor = view.currentTextColor or -0x1000000
                val paddingLeft = view.totalPaddingLeft
                // If totalPaddingTop throws a NullPointerException, extendedPaddingTop is used
                // instead.
                val paddingTop = try {
                    view.totalPaddingTop
                } catch (e: NullPointerException) {
                    view.extendedPaddingTop
                }
                view.x
                view.y
                val width = view.width
                val height = view.height
                val elevation = view.elevation + (parent?.c ?: 0.0f)
                return io.sentry.android.replay.viewhierarchy.c_2(
                    textLayout, textColor, paddingLeft, paddingTop, width,
                    height, elevation, parent, shouldMask, visibleRect
                )
            }
            if (view is ImageView) {
                view.x
                view.y
                val width = view.width
                val height = view.height
                val elevation = (parent?.c ?: 0.0f) + view.elevation
                val drawable = view.drawable
                // An image is masked only when its drawable is not an Inset, Color, Vector or
                // Gradient drawable. A BitmapDrawable also needs a live bitmap larger than 10
                // pixels on both sides, so 10x10 stays unmasked while 11x11 is masked. Any other
                // drawable type is masked whenever shouldMask is set.
                val shouldMaskImage = shouldMask && drawable != null &&
                    drawable !is InsetDrawable && drawable !is ColorDrawable &&
                    drawable !is VectorDrawable && drawable !is GradientDrawable &&
                    (if (drawable is BitmapDrawable) {
                        val bitmap = drawable.bitmap
                        bitmap != null && !bitmap.isRecycled && bitmap.height > 10 && bitmap.width > 10
                    } else {
                        true
                    })
                return io.sentry.android.replay.viewhierarchy.b_2(width, height, elevation, parent, shouldMaskImage, visibleRect)
            }
            view.x
            view.y
            val width = view.width
            val height = view.height
            val elevation = (parent?.c ?: 0.0f) + view.elevation
            return io.sentry.android.replay.viewhierarchy.a_2(width, height, elevation, parent, shouldMask, visibleRect)
        }

        /** True when every pointer of the event is of type 2 (mouse). */
        fun isMouseEvent(event: T0.j_2): Boolean {
            // An event with no changes also returns true.
            val changes = event.a
            for (i in 0 until changes.size) {
                if ((changes[i] as T0.r_2).i != 2) {
                    return false
                }
            }
            return true
        }

        fun isScrollAtEdge(state: V.K_2, delta: Float): Boolean {
            state.k()
            val direction = if (state.p()) -delta else getPositionFloat(state)
            return if (direction > 0f) false else true
        }

        fun toCrashLogEntry(file: File): r6.c_2 {
            val entry = r6.c_2()
            val name = file.name
            entry.a = name
            // These prefixes must match the ones createAnrReport and createInstrumentReport put in
            // file names; any other name maps to Unknown.
            entry.b = when {
                name.startsWith("crash_log_") -> r6.a_2.CrashReport
                name.startsWith("shield_log_") -> r6.a_2.CrashShield
                name.startsWith("thread_check_log_") -> r6.a_2.ThreadCheck
                name.startsWith("analysis_log_") -> r6.a_2.Analysis
                name.startsWith("anr_log_") -> r6.a_2.AnrReport
                else -> r6.a_2.Unknown
            }
            val json = LoadingIndicator.readCachedJson(name)
            // Without cached JSON, only the name and type are set. A missing timestamp reads as 0,
            // and missing strings read as null.
            if (json != null) {
                entry.g = json.optLong("timestamp", 0L)
                entry.d = json.optString("app_version", null)
                entry.e = json.optString("reason", null)
                entry.f = json.optString("callstack", null)
                entry.c = json.optJSONArray("feature_names")
            }
            return entry
        }

        fun zp.x_2.toJvmType(): bp.k_2 {
            return SupportHelpers.mapTypeToJvmSignature(this, bp.r_2.k, Jp.d_2.a) as bp.k_2
        }

        /**
         * Moves the WorkManager database into noBackupFilesDir. Nothing happens unless the old
         * main file exists.
         */
        fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            if (databasePath.exists()) {
                w4.x_2.e().a(x4.o_2.a, "Migrating WorkDatabase to the no-backup directory")
                val oldDatabasePath = context.getDatabasePath("androidx.work.workdb")
                val newDatabasePath = File(context.noBackupFilesDir, "androidx.work.workdb")
                // Each companion file named by adding a suffix from x4.o_2.b moves along with the
                // main file, and the main file is the last entry, so it moves last.
                val paths = x4.o_2.b.associate { suffix ->
                    File(oldDatabasePath.path + suffix) to File(newDatabasePath.path + suffix)
                } + (oldDatabasePath to newDatabasePath)
                for ((source, destination) in paths) {
                    if (source.exists()) {
                        if (destination.exists()) {
                            w4.x_2.e().h(x4.o_2.a, "Over-writing contents of $destination")
                        }
                        // A failed rename is only logged; the source stays in place and the loop
                        // goes on. A successful rename replaces an existing destination.
                        val message = if (source.renameTo(destination)) "Migrated " + source + "to " + destination
                        else "Renaming $source to $destination failed"
                        w4.x_2.e().a(x4.o_2.a, message)
                    }
                }
            }
        }

        fun createDefaultPlayer(
            context: Context,
            deviceId: Dl.a_2,
            networkingClient: Ck.g_2
        ): SimplePlayer {
            return createPlayer(
                context,
                deviceId,
                networkingClient,
                PlayerLoadControl(Fk.f_2(), true)
            )
        }

        fun createPlayer(
            context: Context,
            msnName: Dl.a_2,
            networkingClient: Ck.g_2,
            rendererFactory: PlayerLoadControl,
        ): SimplePlayer {
            // Uses the calling thread's Looper, or the main Looper on a thread without one.
            val applicationLooper = Looper.myLooper() ?: Looper.getMainLooper()
            val analyticsCollector = Z9.c_2(7)
            // The bandwidth meter is shared by every player.
            val bandwidthMeter = synchronized(CommonHelpers::class.java) {
                if (sharedInstance == null) {
                    val builder = Ck.i_2(0.toByte(), 1)
                    val estimates = builder.c as SparseArray<*>
                    val estimate = (estimates.get(0) as Long?) ?: (estimates.get(0) as Long)
                    sharedInstance = Fk.g_2(estimate, builder.b, builder.d as Gk.u_2)
                }
                sharedInstance!!
            }

            return SimplePlayer(
                context,
                msnName,
                networkingClient,
                rendererFactory,
                bandwidthMeter,
                analyticsCollector,
                applicationLooper
            )
        }

        /**
         * Fills autofillStructure first from the node's own semantics, then from a merged
         * configuration. Several setClassName calls follow, and the last one that runs wins:
         * TextView for text, then a role class, then EditText for editable nodes.
         */
        fun populateAutofillStructure(
            autofillStructure: ViewStructure,
            semanticsNode: Z0.I_2,
            autofillId: AutofillId,
            relativeParentId: String?,
            globalAutofillState: i1.a_2
        ) {
            var autofillType: Int? = 1
            var contentDataType: B0.d_2? = null
            var isEditable = false
            var toggleState: j1.a_2? = null
            var contentType: B0.l? = null
            var selected: Boolean? = null
            var role: h1.h_2? = null
            var isPassword = false
            var maxTextLength: Int? = null
            var editableText: k1.f_2? = null

            // Only the node's own configuration is read here. The merged one below is read only
            // for the enabled flag and the text list.
            semanticsNode.I()?.a?.forEach { key, value ->
                when (key) {
                    h1.q_2.q -> contentDataType = value as B0.d_2
                    h1.q_2.a -> (value as List<String>).firstOrNull()?.let { text ->
                        autofillStructure.setContentDescription(text)
                    }
                    h1.q_2.p -> contentType = value as B0.l
                    h1.q_2.D -> editableText = value as k1.f_2
                    h1.q_2.k -> autofillStructure.setFocused(value as Boolean)
                    h1.q_2.M -> maxTextLength = value as Int
                    h1.q_2.I -> isPassword = true
                    h1.q_2.w -> role = value as h1.h_2
                    h1.q_2.G -> selected = value as Boolean
                    h1.q_2.H -> toggleState = value as j1.a_2
                    h1.j_2.b -> autofillStructure.setClickable(true)
                    h1.j_2.c -> autofillStructure.setLongClickable(true)
                    h1.j_2.v -> autofillStructure.setFocusable(true)
                    h1.j_2.j -> isEditable = true
                }
            }

            // Merge the semantics of descendants that do not merge on their own.
            var mergedConfiguration: SemanticsConfiguration? = semanticsNode.I()
            if (mergedConfiguration != null && mergedConfiguration.c && !mergedConfiguration.d) {
                val copy = mergedConfiguration.b()
                val pending = F.H_2((semanticsNode.r() as p0.b_2).a.c)
                pending.b(semanticsNode.r())
                while (pending.h()) {
                    val child = pending.j(pending.b - 1) as Z0.I_2
                    val childConfiguration = child.I()
                    if (childConfiguration != null && !childConfiguration.c) {
                        copy.g(childConfiguration)
                        if (!childConfiguration.d) {
                            pending.b(child.r())
                        }
                    }
                }
                mergedConfiguration = copy
            }

            var texts: List<*>? = null
            mergedConfiguration?.a?.forEach { key, value ->
                if (key == h1.q_2.i) {
                    autofillStructure.setEnabled(false)
                } else if (key == h1.q_2.z) {
                    texts = value as List<*>
                }
            }

            val virtualId = (if (semanticsNode.G() == null) null else semanticsNode.b) ?: -1
            autofillStructure.setAutofillId(autofillId, virtualId)
            autofillStructure.setId(virtualId, relativeParentId, null, null)
            // Type 1 stays when there is a content data type or the node is editable. Otherwise a
            // toggle state gives type 2, and without one no autofill type is set.
            if (contentDataType == null && !isEditable) {
                autofillType = if (toggleState != null) 2 else null
            }
            autofillType?.let { autofillStructure.setAutofillType(it) }

            contentType?.let { type ->
                Y5.c_2.C(type)?.let { autofillStructure.setAutofillHints(it) }
            }

            globalAutofillState.a.E(semanticsNode.b, B0.n_2(autofillStructure, 0))
            selected?.let { autofillStructure.setSelected(it) }

            // A toggle state takes precedence over selected.
            if (toggleState != null) {
                autofillStructure.setCheckable(true)
                autofillStructure.setChecked(toggleState == j1.a_2.On)
            } else if (selected != null && role?.a != 4) {
                autofillStructure.setCheckable(true)
                autofillStructure.setChecked(selected == true)
            }

            val passwordHint = Y5.c_2.C(B0.k_2.b)!!.first()
            val hasPasswordHint = contentType?.let { Y5.c_2.C(it) }?.contains(passwordHint) == true
            // Data is marked sensitive when the password key is present or the content type's
            // hints include passwordHint.
            val isSensitive = isPassword || hasPasswordHint
            if (isSensitive) {
                autofillStructure.setDataIsSensitive(true)
            }
            autofillStructure.setVisibility(
                if (!(semanticsNode.F.d as Z0.i0).b1()) View.VISIBLE else View.INVISIBLE
            )
            // Each text is followed by a newline, so ["a", "b"] becomes "a\nb\n".
            texts?.let { list ->
                var text = ""
                for (i in 0 until list.size) {
                    text = text + (list[i] as k1.f_2).b + '\n'
                }
                autofillStructure.setText(text)
                autofillStructure.setClassName("android.widget.TextView")
            }
            val currentRole = role
            if ((semanticsNode.r() as p0.b_2).isEmpty() && currentRole != null) {
                val className = a1.L_2.C(currentRole.a)
                if (className != null) {
                    autofillStructure.setClassName(className)
                }
            }
            if (isEditable) {
                autofillStructure.setClassName("android.widget.EditText")
                // ViewStructure.setMaxTextLength exists from API 28 on; older versions get no
                // limit.
                if (Build.VERSION.SDK_INT >= 28) {
                    maxTextLength?.let { autofillStructure.setMaxTextLength(it) }
                }
                editableText?.let {
                    autofillStructure.setAutofillValue(AutofillValue.forText(it.b))
                }
                if (isSensitive) {
                    // The input type is set only for a node that is both editable and sensitive.
                    autofillStructure.setInputType(129)
                }
            }
        }

        @Throws(M2.I_2::class)
        fun findWavChunk(targetId: Int, inputPacket: j3.j_2, scratch: P2.r_2): Fk.j_2 {
            var chunkHeader = Fk.j_2.c(inputPacket, scratch)
            while (chunkHeader.a != targetId) {
                P2.c_2.r(chunkHeader.a, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                var bytesToSkip = 8L + chunkHeader.b
                if (chunkHeader.b % 2L != 0L) {
                    bytesToSkip++
                }
                // The skip call takes an Int, so larger chunks fail with a parser exception
                // instead of wrapping.
                if (bytesToSkip > Int.MAX_VALUE) {
                    throw M2.I_2.b("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.a)
                }
                inputPacket.i(bytesToSkip.toInt())
                chunkHeader = Fk.j_2.c(inputPacket, scratch)
            }
            return chunkHeader
        }

        fun PredefinedUIResponse.toConsentUiState(): ConsentUiState {
            // The mapping goes by ordinal, so reordering the constants of a's enum changes the
            // result; an ordinal above 3 throws.
            val consent = when (a.ordinal) {
                0 -> ConsentAction.ACCEPT_ALL
                1 -> ConsentAction.DENY_ALL
                2 -> ConsentAction.GRANULAR
                3 -> ConsentAction.NO_INTERACTION
                else -> throw NoWhenBranchMatchedException()
            }
            return ConsentUiState(consent, b, c)
        }

        /** Waits until every pointer of an event reports the state checked by `T0.q_2.a`. */
        suspend fun collectUntilSettled(scope: T0.G_2): T0.j_2 {
            var event: T0.j_2
            do {
                event = scope.a(T0.k_2.Main)
            } while (!event.a.all { T0.q_2.a(it as T0.r_2) })
            return event
        }

        /**
         * Updates the click count from this down, then starts a selection at the down position and
         * follows the drag. It returns without tracking a drag when the selection cannot start,
         * for example with empty text or no layout result.
         */
        suspend fun handleRecognizedPosition(
            scope: T0.G_2,
            observer: Wq.y_2,
            clickCounter: Ck.i_2,
            downEvent: T0.j_2
        ) {
            val previousDown = clickCounter.d as T0.r_2?
            val currentDown = downEvent.a[0] as T0.r_2
            // Consecutive taps close in time and space raise the click count.
            if (previousDown != null) {
                val interval = currentDown.b - previousDown.b
                val viewConfiguration = clickCounter.c as a1.a1_2
                // A tap counts as consecutive only when it comes within the timeout and stays
                // within the slop distance of the previous down. If either check fails, the count
                // resets to 1.
                if (interval < viewConfiguration.a()) {
                    val slop = L.J_2.i(viewConfiguration, previousDown.i)
                    if (G0.b_2.d(G0.b_2.g(previousDown.c, currentDown.c)) < slop) {
                        clickCounter.b++
                    } else {
                        clickCounter.b = 1
                    }
                } else {
                    clickCounter.b = 1
                }
            } else {
                clickCounter.b = 1
            }
            // The down is stored even when no selection starts below, so it still counts toward
            // the next tap.
            clickCounter.d = currentDown

            val downChange = downEvent.a[0] as T0.r_2
            // Counts 1, 2, and 3 or more each pick their own adjustment, so a fourth quick tap
            // keeps the third tap's adjustment.
            val adjustment: d0.q_2 = when (clickCounter.b) {
                1 -> d0.p_2.d
                2 -> d0.p_2.e
                else -> d0.p_2.f
            }
            val downPosition = downChange.c
            val selectionState = observer.b as d0.U_2
            val layoutResult = selectionState.d
            val started: Boolean
            if (selectionState.i() && selectionState.k().a.b.length != 0 && layoutResult != null && layoutResult.d() != null) {
                selectionState.l_2?.let { F0.u_2.b(it) }
                selectionState.o = downPosition
                selectionState.t = -1
                selectionState.f(true)
                observer.B(selectionState.k(), selectionState.o, true, adjustment)
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }
            val consumeDrag = Ref.BooleanRef()
            // Drag changes are consumed afterwards only when the count is above 1.
            consumeDrag.element = adjustment != d0.p_2.d
            val dragged = L.J_2.f(scope, downChange.a, A1.h_2(observer, adjustment, consumeDrag, 20))
            if (dragged && consumeDrag.element) {
                val changes = scope.f.t.a
                for (i in 0 until changes.size) {
                    val change = changes[i] as T0.r_2
                    if (T0.q_2.b(change)) {
                        change.a()
                    }
                }
            }
        }

        suspend fun detectDragAfterSlop(scope: T0.G_2, observer: Z.s0_2, downEvent: T0.j_2) {
            try {
                val down = downEvent.a.first() as T0.r_2
                val slopChange = L.J_2.c(scope, down.a) as T0.r_2? ?: return
                val position = slopChange.c
                val slop = L.J_2.i(scope.c(), down.i)
                // Returning here, or when no slop change arrives, calls neither onStop nor
                // onCancel.
                if (!(G0.b_2.d(G0.b_2.g(down.c, position)) < slop)) {
                    return
                }
                observer.a(position)
                val dragged = L.J_2.f(scope, slopChange.a, Z.k0_2(observer, 1))
                if (dragged) {
                    val changes = scope.f.t.a
                    for (i in 0 until changes.size) {
                        val change = changes[i] as T0.r_2
                        if (T0.q_2.b(change)) {
                            change.a()
                        }
                    }
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        fun recordPointerSample(tracker: U0.c_2, change: T0.r_2) {
            if (T0.q_2.a(change)) {
                tracker.c()
            }
            val isUp = T0.q_2.c(change)
            val uptime = change.b
            if (!isUp) {
                // Historical samples are added before the current position; an up change adds no
                // samples.
                val historical = change.k ?: emptyList<T0.c_2>()
                for (i in 0 until historical.size) {
                    val sample = historical[i] as T0.c_2
                    tracker.a(sample.a, sample.c)
                }
                tracker.a(uptime, change.l)
            }
            // A long pause before lifting the pointer discards the samples.
            if (T0.q_2.c(change) && uptime - tracker.a > 40L) {
                tracker.c()
            }
            // The stored uptime is updated after the gap check, so the check compares against the
            // previous change. A previous change at 100 ms and an up at 150 ms leave a gap of 50,
            // which resets the tracker.
            tracker.a = uptime
        }

        fun createAnrReport(reason: String?, callstack: String?): r6.c_2 {
            val entry = r6.c_2()
            entry.b = r6.a_2.AnrReport
            val context = V5.s.a()
            val packageName = context.packageName
            var versionName: String? = null
            // If the package lookup fails, the version stays null and the report is still built.
            try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    versionName = packageInfo.versionName
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            entry.d = versionName
            entry.e = reason
            entry.f = callstack
            // Seconds, not milliseconds, so reports made within the same second get the same file
            // name.
            val timestamp = System.currentTimeMillis() / 1000
            entry.g = timestamp
            entry.a = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
            return entry
        }

        fun createInstrumentReport(throwable: Throwable?, type: r6.a_2): r6.c_2 {
            val entry = r6.c_2()
            entry.b = type
            val context = V5.s.a()
            val packageName = context.packageName
            val versionName: String? = try {
                context.packageManager.getPackageInfo(packageName, 0)?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            entry.d = versionName
            // The reason comes from the immediate cause when there is one, otherwise from
            // throwable itself.
            entry.e = if (throwable == null) null
            else if (throwable.cause == null) throwable.toString()
            else throwable.cause.toString()
            var callstack: String? = null
            if (throwable != null) {
                val frames = JSONArray()
                var current: Throwable? = throwable
                var previous: Throwable? = null
                // Frames of throwable and then of each cause are appended in order. The walk stops
                // when the cause is null or is the same object as the one just visited.
                while (current != null && current !== previous) {
                    for (element in current.stackTrace) {
                        frames.put(element.toString())
                    }
                    previous = current
                    current = current.cause
                }
                callstack = frames.toString()
            }
            entry.f = callstack
            // 12_345_678 ms becomes 12345, so two reports of one type in the same second share a
            // file name.
            val timestamp = System.currentTimeMillis() / 1000
            entry.g = timestamp
            // The prefix depends on the ordinal of r6.a_2, so reordering its constants changes the
            // names. Ordinal 0 and any unlisted ordinal give "Unknown".
            val prefix = when (type.ordinal) {
                1 -> "analysis_log_"
                2 -> "anr_log_"
                3 -> "crash_log_"
                4 -> "shield_log_"
                5 -> "thread_check_log_"
                else -> "Unknown"
            }
            entry.a = StringBuffer().append(prefix).append(timestamp.toString()).append(".json").toString()
            return entry
        }

        fun mapMeasurables(state: D1.o_2, measurables: List<*>) {
            for (i in 0 until measurables.size) {
                val measurable = measurables[i] as X0.K_2
                var layoutId: Any? = androidx.compose.ui.layout.a_2.a(measurable)
                if (layoutId == null) {
                    measurable.C()
                    layoutId = FeatureFlags(2)
                }
                val reference = state.b(layoutId.toString())
                if (reference != null) {
                    reference.f0 = measurable
                    reference.g0?.i0 = measurable
                }
                measurable.C()
            }
        }

        /**
         * Reads an 8-byte chunk header and accepts only two chunk ids. It then reads 4 more bytes,
         * which must equal a single form type.
         */
        fun isWavHeader(inputPacket: j3.j_2): Boolean {
            val scratch = P2.r_2(8)
            val riffChunkId = Fk.j_2.c(inputPacket, scratch).a
            if (riffChunkId != 1380533830 && riffChunkId != 1380333108) {
                return false
            }
            inputPacket.e(scratch.a, 0, 4, false)
            scratch.F(0)
            val formType = scratch.g()
            if (formType != 1463899717) {
                P2.b_2.m("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        /**
         * Accepts an optional leading '-' followed by decimal digits only. An empty string, a lone
         * '-', any other character or a value outside Int range gives null. "-2147483648" gives
         * Int.MIN_VALUE, while "2147483648" gives null.
         */
        fun parseIntOrNull(value: String): Int? {
            val parsed: Long? = run {
                if (value.isEmpty()) return@run null
                val negative = value[0] == '-'
                var index = if (negative) 1 else 0
                if (index == value.length) return@run null
                val first = value[index++]
                // Characters at or above U+0080 are rejected before the table lookup, and a
                // looked-up value outside 0..9 rejects the string.
                val firstDigit = if (first < '\u0080') h9.c_2.a[first.code].toInt() else -1
                if (firstDigit < 0 || firstDigit >= 10) return@run null
                // Accumulate negatively so that Long.MIN_VALUE can be represented.
                var accumulator = -firstDigit.toLong()
                val limit = Long.MIN_VALUE / 10
                while (index < value.length) {
                    val next = value[index++]
                    val digit = if (next < '\u0080') h9.c_2.a[next.code].toInt() else -1
                    // Checking against Long.MIN_VALUE / 10 before multiplying keeps accumulator *
                    // 10 from wrapping.
                    if (digit < 0 || digit >= 10 || accumulator < limit) return@run null
                    accumulator *= 10
                    // After the multiply, subtracting digit must not pass Long.MIN_VALUE; this
                    // catches overflow on the last step.
                    if (accumulator < digit + Long.MIN_VALUE) return@run null
                    accumulator -= digit
                }
                if (negative) {
                    accumulator
                } else if (accumulator == Long.MIN_VALUE) {
                    null
                } else {
                    -accumulator
                }
            }
            // The Long result is narrowed only when it round-trips through Int unchanged.
            return if (parsed != null && parsed == parsed.toInt().toLong()) parsed.toInt() else null
        }

        /**
         * Missing keys fall back to the defaults given here, and missing arrays reach
         * AppUtils.parseStringSet as null. Each status string is later checked by isAllowedValue,
         * so it must be "allowed" or "blocked". notesStatus is instead looked up as a log level
         * name.
         */
        fun parseRemoteConfig(configJson: JSONObject): ConfigPayload =
            ConfigPayload(
                apiStatus = configJson.optString("a_s", "allowed"),
                idStatus = configJson.optString("i_s", "allowed"),
                geoStatus = configJson.optString("g_s", "allowed"),
                instantPayload = configJson.optString("in_s", "blocked"),
                deltaStatus = configJson.optString("d_t", "blocked"),
                privacyStatus = configJson.optString("p_f_s", "allowed"),
                logPolicy = configJson.optString("s_log", "blocked"),
                refreshIntervalSec = configJson.optLong("d_s_r_i", 1800L),
                privacyFatigueSec = configJson.optLong("p_f_t", 60L),
                eventBatchSize = configJson.optInt("e_b_c", 30),
                customerIdExpireMs = configJson.optLong("cid_ex", 2419200000L),
                sessionTimeoutMs = configJson.optLong("m_s_t", 10800L),
                configDomains = AppUtils.parseStringSet(configJson.optJSONArray("b_e"), false),
                dataDomains = AppUtils.parseStringSet(configJson.optJSONArray("f_e"), false),
                appCloseTimeSec = configJson.optLong("u_a_c_t", 1800L),
                deltaWhitelistEvents = AppUtils.parseStringSet(configJson.optJSONArray("d_t_w_e"), false),
                blockedUserIds = AppUtils.parseStringSet(configJson.optJSONArray("b_uid_r"), false),
                chainedRequestExpiryMs = configJson.optLong("dt_s_t", 10800L),
                interactionExpiryMs = configJson.optLong("s_i_d", 1800L),
                idReplacementFields = AppUtils.parseStringSet(configJson.optJSONArray("src_ext"), false),
                notesStatus = configJson.optString("log_level", "no_log"),
                excludedUserAgents = AppUtils.parseStringSet(configJson.optJSONArray("b_ua"), false),
                locationStatus = configJson.optString("c_s", "blocked"),
                instantStatus = configJson.optString("in_st_s", "allowed"),
                blockedEndpoints = AppUtils.parseStringSet(configJson.optJSONArray("pt_w_o"), true),
                highPriorityEndpoints = AppUtils.parseStringSet(configJson.optJSONArray("w_e"), false),
                blockedActionsExpiryMs = configJson.optLong("b_m_d_s_i", 43200L),
                blockedActionTitles = configJson.optString("gzip", "blocked"),
                dsrRetryIntervalMs = configJson.optLong("r_c_s_i", 604800L),
                dsrAutocompleteMaxResults = configJson.optInt("r_a_b_m_r_c", 1000)
            )

        /**
         * Throws IllegalStateException through isAllowedValue when any checked status string is
         * neither "allowed" nor "blocked", including the strings that are read only for that
         * check.
         */
        fun buildSdkConfig(configPayload: ConfigPayload): SdkConfig {
            // The default host sets are copied before the additions, so DefaultHosts itself never
            // changes.
            val configEndpointHosts = HashSet(DefaultHosts.configHosts)
            configEndpointHosts.addAll(configPayload.dataDomains)
            val measurementEndpointHosts = HashSet(DefaultHosts.measurementHosts)
            measurementEndpointHosts.addAll(configPayload.deltaWhitelistEvents)
            val apiAllowed = isAllowedValue(configPayload.apiStatus)
            val idAllowed = isAllowedValue(configPayload.idStatus)
            // Validated only; these values are not used further.
            isAllowedValue(configPayload.geoStatus)
            isAllowedValue(configPayload.instantPayload)
            isAllowedValue(configPayload.deltaStatus)
            val locationAllowed = isAllowedValue(configPayload.locationStatus)
            val featureFlags = FeatureFlags(idAllowed, locationAllowed)
            // 1800 seconds by default, which gives 1,800,000 ms.
            val appCloseTimeMs = configPayload.appCloseTimeSec * 1000L
            val privacyAllowed = isAllowedValue(configPayload.privacyStatus)
            val highPriorityEndpoints = HashSet(configPayload.highPriorityEndpoints)
            val eventConfig = EventConfig(
                configPayload.refreshIntervalSec,
                configPayload.privacyFatigueSec,
                configPayload.eventBatchSize,
                configPayload.configDomains,
                configEndpointHosts,
                appCloseTimeMs,
                measurementEndpointHosts,
                configPayload.blockedUserIds,
                configPayload.excludedUserAgents,
                privacyAllowed,
                highPriorityEndpoints,
                configPayload.blockedActionsExpiryMs,
                configPayload.dsrAutocompleteMaxResults
            )
            val sessionOptions = L.F1_2(configPayload.interactionExpiryMs * 1000L, configPayload.idReplacementFields)
            val expiryConfig = M2.t_2(configPayload.customerIdExpireMs, configPayload.blockedEndpoints)
            // A name missing from LogLevels.levelsByName gives level 0.
            val logLevel = LogLevels.levelsByName[configPayload.notesStatus] ?: 0
            val logConfig = LogConfig(logLevel, isAllowedValue(configPayload.logPolicy))
            val module = T9.a_2(11)
            // As with the checks above, only the throw on an unknown value matters here.
            isAllowedValue(configPayload.instantStatus)
            val extension = L8.e_2(11)
            val compressionFlag = Gk.c_2(isAllowedValue(configPayload.blockedActionTitles), 8)
            val retryIntervalMs = configPayload.dsrRetryIntervalMs * 1000L
            return SdkConfig(
                apiAllowed,
                featureFlags,
                eventConfig,
                sessionOptions,
                expiryConfig,
                logConfig,
                module,
                extension,
                compressionFlag,
                retryIntervalMs
            )
        }

        /**
         * The match is exact and case-sensitive: "Allowed" or an empty string throws.
         */
        fun isAllowedValue(value: String): Boolean {
            return when (value) {
                "allowed" -> true
                "blocked" -> false
                else -> throw IllegalStateException("Invalid State")
            }
        }

        /**
         * Runs over a's length, so b must be at least as long. [1, 2]·[3, 4] = 11.
         */
        fun dotProduct(a: FloatArray, b: FloatArray): Float {
            var sum = 0.0f
            for (i in a.indices) {
                sum += a[i] * b[i]
            }
            return sum
        }

        /**
         * Least-squares fit of y against x with degree 2, or length - 1 when fewer than three
         * points, using Gram-Schmidt on the power basis and then back substitution. Coefficients
         * go lowest power first into outputPolynomial, which needs at least degree + 1 slots. For
         * (0,1),(1,3) the result is [1, 2]; for (0,0),(1,1),(2,4) it is [0, 0, 1].
         */
        fun fitPolynomial(
            sourceX: FloatArray, sourceY: FloatArray,
            length: Int, outputPolynomial: FloatArray
        ) {
            if (length == 0) {
                W0.a_2.a("At least one point must be provided")
            }
            // Capping the degree at length - 1 keeps the system determined: two points give a
            // line, one point a constant.
            val degree = if (length >= 3) 2 else length - 1
            val basis = Array(degree + 1) { FloatArray(length) }
            for (pointIndex in 0 until length) {
                basis[0][pointIndex] = 1f
                for (order in 1..degree) {
                    basis[order][pointIndex] = basis[order - 1][pointIndex] * sourceX[pointIndex]
                }
            }
            val orthogonalBasis = Array(degree + 1) { FloatArray(length) }
            val projections = Array(degree + 1) { FloatArray(degree + 1) }
            for (order in 0..degree) {
                val basisVector = orthogonalBasis[order]
                System.arraycopy(basis[order], 0, basisVector, 0, length)
                // Subtracting the projection on each earlier normalised vector makes
                // orthogonalBasis orthonormal, so projections ends up upper triangular.
                for (previous in 0 until order) {
                    val previousVector = orthogonalBasis[previous]
                    val projection = dotProduct(basisVector, previousVector)
                    for (pointIndex in 0 until length) {
                        basisVector[pointIndex] -= previousVector[pointIndex] * projection
                    }
                }
                val norm = sqrt(dotProduct(basisVector, basisVector))
                // When x values repeat, a later basis vector can collapse to nearly zero; the 1e-6
                // floor keeps the division finite.
                val safeNorm = max(norm, 1e-6f)
                val inverseNorm = 1f / safeNorm
                for (pointIndex in 0 until length) {
                    basisVector[pointIndex] *= inverseNorm
                }
                val projectionRow = projections[order]
                for (column in 0..degree) {
                    if (column < order) {
                        projectionRow[column] = 0f
                    } else {
                        projectionRow[column] = dotProduct(basisVector, basis[column])
                    }
                }
            }
            // Back substitution must run from the highest order down, because each row needs the
            // coefficients above it already written to outputPolynomial.
            for (order in degree downTo 0) {
                var value = dotProduct(orthogonalBasis[order], sourceY)
                val projectionRow = projections[order]
                for (column in degree downTo order + 1) {
                    value -= projectionRow[column] * outputPolynomial[column]
                }
                outputPolynomial[order] = value / projectionRow[order]
            }
        }

        @Composable
        fun LottieProgressAnimation(composition: LottieComposition?, progress: () -> Float, modifier: Modifier) {
            val drawable = remember { LottieDrawable() }
            val matrix = remember { Matrix() }
            // Keyed on composition, so this state resets whenever the composition changes.
            val dynamicProperties = remember(composition) { mutableStateOf<Any?>(null) }
            // A missing composition, or one with zero duration, shows an empty Box that still
            // takes the modifier.
            if (composition != null && composition.duration != 0.0f) {
                val bounds = composition.bounds
                val context = LocalContext.current
                Canvas(
                    modifier = modifier.then(LottieAnimationSizeElement(bounds.width(), bounds.height())),
                    onDraw = V3.w_2(bounds, matrix, drawable, composition, context, progress, dynamicProperties, 1)
                )
            } else {
                Box(modifier)
            }
        }

        @Composable
        fun PainterImage(
            painter: M0.a_2,
            contentDescription: String?,
            modifier: Modifier = Modifier,
            alignment: A0.f_2 = A0.d_2.e,
            contentScale: X0.j_2 = X0.i_2.b,
            alpha: Float = 1.0f,
            colorFilter: H0.r_2? = null
        ) {
            // Without a content description, the image gets no description and no Image role.
            val semantics = if (contentDescription != null) {
                Modifier.semantics {
                    this.contentDescription = contentDescription
                    this.role = Role.Image
                }
            } else {
                Modifier
            }
            // clipToBounds comes before paint, so the painter cannot draw outside the layout
            // bounds.
            Layout(
                modifier = modifier.then(semantics).clipToBounds().paint(
                    painter,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                ),
                measurePolicy = J.a0_2.a
            )
        }
}

// Guava's Ints.toArray / Ints.asList (h9.b_2 is its IntArrayAsList) and kotlinx.serialization's
// Json(from, builderAction) (callers use `kotlinx.serialization.json.Json(from, action)`), merged
// into CommonHelpers' companion; nothing in the project calls them.
object CommonHelpersGuavaAndJsonCopies {
        /**
         * Any collection other than h9.b_2 must hold only non-null Numbers. Each one is truncated
         * by toInt(), so 2.9 becomes 2, and a null element throws.
         */
        fun toIntArray(collection: Collection<*>): IntArray {
            if (collection is h9.b_2) {
                return Arrays.copyOfRange(collection.a, collection.b, collection.c)
            }
            val values = collection.toTypedArray()
            val result = IntArray(values.size)
            for (i in values.indices) {
                result[i] = (values[i]!! as Number).toInt()
            }
            return result
        }

        fun buildJsonConfig(from: fq.c_2, builderAction: fq.f_2.() -> Unit): fq.o_2 {
            val builder = fq.f_2()
            val configuration = from.a
            builder.a = configuration.a
            builder.b = configuration.d
            builder.c = configuration.b
            builder.d = configuration.c
            val indent = configuration.e
            builder.e = indent
            builder.f = configuration.f
            builder.g = configuration.g
            builder.h = configuration.i
            builder.i = configuration.h
            builder.j = from.b
            builder.builderAction()
            // The check reads the builder's indent after builderAction ran, so the indent the new
            // configuration gets must be four spaces.
            require(builder.e == "    ") {
                "Indent should not be specified when default printing mode is used"
            }
            val jsonConfiguration = fq.h_2(
                builder.a, builder.c, builder.d, builder.b, builder.e,
                builder.f, builder.g, builder.i, builder.h
            )
            val module = builder.j
            val json = fq.o_2(jsonConfiguration, module)
            if (module == hq.a_2.a) {
                return json
            }
            gq.l()
            return json
        }

        /**
         * An empty call returns the shared immutable EMPTY_LIST; any other call returns an h9.b_2,
         * which toIntArray copies directly.
         */
        fun asIntList(vararg values: Int): List<*> {
            if (values.isEmpty()) {
                return Collections.EMPTY_LIST
            }
            return h9.b_2(0, values.size, values)
        }

}

// A member of CommonHelpers (TypefaceCompatBaseImpl's findBestInfo).
/**
 * Weight distance counts double and an italic mismatch adds 1, so weight always dominates. For
 * bold italic (target 700), a 700 upright font scores 1 and a 600 italic font scores 200. Ties
 * keep the earlier font, and an empty array gives null.
 */
fun findBestMatchingFont(fonts: Array<FontsContractCompat.FontInfo>, style: Int): FontsContractCompat.FontInfo? {
    FontStyleExtractor(7)
    val targetWeight = if ((style and Typeface.BOLD) == 0) 400 else 700
    val wantItalic = (style and Typeface.ITALIC) != 0
    var best: FontsContractCompat.FontInfo? = null
    var bestScore = Int.MAX_VALUE
    for (font in fonts) {
        val italicMismatch = if (font.isItalic == wantItalic) 0 else 1
        val score = abs(font.weight - targetWeight) * 2 + italicMismatch
        if (best == null || bestScore > score) {
            best = font
            bestScore = score
        }
    }
    return best
}
