package app.ui.compose4

// Copies of library internals that the minifier merged into AddressCard.kt's top-level functions
// (Material's resource readers, MoEngage's debugger info and SDK instance lookup, kotlin-reflect's
// Java types and package fragments, Room's table info reader, a time-zone reader, Compose's
// rememberSaveable, AppCompat/TextViewCompat helpers, WorkManager's network request, Hilt's entry
// points, navigation-compose's LocalOwnersProvider and SaveableStateProvider, the Insider SDK's
// in-app text field and its dashed border). Nothing in the project calls them; they reach the
// libraries' non-public parts, so this file stays out of the build. The functions are kept as they
// stood in AddressCard.kt.

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormatSymbols
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.session.i
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import android.app.Activity
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.dorravex.android.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import java.lang.ref.WeakReference
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Modifier
import paddings.padding
import com.moengage.sdk.debugger.MoEDebuggerActivity
import java.io.DataInput
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

fun isLargeFontScale(context: Context): Boolean {
    // A scale of exactly 1.3 counts as large, while 1.15 does not.
    return context.resources.configuration.fontScale >= 1.3f
}

fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
    if (attributes.hasValue(index)) {
        // A resource id of 0 means the value is not a reference, so the typed array reads it
        // directly instead.
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = T1.b_2.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    return attributes.getColorStateList(index)
}

fun getTintColorStateList(context: Context, attributes: ak.r_2, index: Int): ColorStateList? {
    val typedArray = attributes.c as TypedArray
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = T1.b_2.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    return attributes.I(index)
}

fun formatDebuggerInfo(debuggerInfo: Yb.a_2): String {
    // trimIndent removes the shared leading spaces, leaving one "Label: value" per line.
    return """
        Status: ${debuggerInfo.b}
        Log Level: ${debuggerInfo.c}
        Start Time: ${debuggerInfo.d}
        End Time: ${debuggerInfo.e}
        Time Zone: ${debuggerInfo.j}
        Workspace Id: ${debuggerInfo.f}
        SDK Environment: ${debuggerInfo.g}
        Device Id: ${debuggerInfo.h}
        Unique Id: ${debuggerInfo.i}
    """.trimIndent()
}

fun getDimensionPixelSize(context: Context, attributes: TypedArray, index: Int, defaultValue: Int): Int {
    val value = TypedValue()
    // A theme attribute reference is resolved against the current theme
    if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
        // For an attribute reference, value.data holds the attribute id to look up in the theme.
        val themeAttributes = context.theme.obtainStyledAttributes(intArrayOf(value.data))
        val dimensionPixelSize = themeAttributes.getDimensionPixelSize(0, defaultValue)
        // The locally obtained typed array is recycled before returning.
        themeAttributes.recycle()
        return dimensionPixelSize
    }
    return attributes.getDimensionPixelSize(index, defaultValue)
}

fun getDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
    if (attributes.hasValue(index)) {
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val drawable = n6.b_2.C(context, resourceId)
            if (drawable != null) {
                return drawable
            }
        }
    }
    return attributes.getDrawable(index)
}

/**
 * Finds the SDK instance for the bundle's appId. A missing bundle or appId, or an unknown id, is
 * logged and gives null.
 */
fun getSdkInstance(bundle: Bundle?): Xa.x_2? {
    if (bundle != null) {
        val appId = bundle.getString("appId")
        if (appId != null) {
            // A "_DEBUG" suffix is cut at its first occurrence before lookup, so "abc_DEBUG" looks
            // up "abc".
            val instanceAppId = if (appId.endsWith("_DEBUG")) {
                appId.substring(0, appId.indexOf("_DEBUG"))
            } else {
                appId
            }
            val instance = za.m.b(instanceAppId)
            if (instance == null) {
                V9.b_2.C(0, null, null, Xb.c_2.b, 7)
                return null
            }
            val isDebugAppId = appId.endsWith("_DEBUG")
            val isTestEnvironment = instance.a.b
            // A suffixed id requires isTestEnvironment, and an unsuffixed one requires it unset.
            // Either mismatch throws.
            if (isDebugAppId && !isTestEnvironment) {
                throw UnsupportedOperationException("Live Environment Integration cannot be verified in Debug Build")
            }
            if (!appId.endsWith("_DEBUG") && isTestEnvironment) {
                throw UnsupportedOperationException("Test Environment Integration cannot be verified in Release Build")
            }
            return instance
        }
    }
    V9.b_2.C(0, null, null, Xb.c_2.c, 7)
    return null
}

fun getJavaType(projection: KTypeProjection): Type {
    // A star projection has neither variance nor type, so it returns before the type is
    // dereferenced with !!.
    val variance = projection.variance ?: return Bo.K_2.d
    val type = projection.type!!
    return when (variance) {
        KVariance.INVARIANT -> computeJavaType(type, true)
        // An in-projection passes its type as the second argument, and an out-projection passes it
        // as the first.
        KVariance.IN -> Bo.K_2(null, computeJavaType(type, true))
        KVariance.OUT -> Bo.K_2(computeJavaType(type, true), null)
    }
}

/**
 * Formats the zone's offset at the given instant, so daylight saving time in effect then is
 * included.
 */
fun formatUtcOffset(timeZone: TimeZone, time: Long): String {
    val offset = timeZone.getOffset(time)
    // Both parts are truncated toward zero before abs. So -19,800,000 ms gives 5 hours and 30
    // minutes, and the result is "UTC -05:30". Locale.ENGLISH keeps the digits ASCII.
    val formatted = String.format(
        Locale.ENGLISH,
        "%02.0f:%02.0f",
        abs((offset / 3600000).toDouble()),
        abs((offset / 60000 % 60).toDouble())
    )
    // A zero offset is shown with a plus sign, as "UTC +00:00".
    return "UTC ${if (offset >= 0) "+" else "-"}$formatted"
}

/**
 * From API 28 the params are taken from the view. Below that, they are rebuilt from its paint,
 * text direction, break strategy and hyphenation.
 */
fun getTextMetricsParams(textView: AppCompatTextView): e2.c_2 {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 28) {
        return e2.c_2(A4.h_2.n(textView))
    }
    // This copies the paint, so later changes to the view's paint do not alter these params.
    val paint = TextPaint(textView.paint)
    var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
    val breakStrategy = textView.breakStrategy
    val hyphenationFrequency = textView.hyphenationFrequency
    // Password text is always laid out left to right.
    if (textView.transformationMethod is PasswordTransformationMethod) {
        heuristic = TextDirectionHeuristics.LTR
    } else if (sdkInt >= 28 && (textView.inputType and 0xf) == InputType.TYPE_CLASS_PHONE) {
        val directionality = Character.getDirectionality(
            A4.h_2.c(DecimalFormatSymbols.getInstance(textView.textLocale))[0].codePointAt(0)
        )
        heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
            directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        ) {
            TextDirectionHeuristics.LTR
        } else {
            TextDirectionHeuristics.RTL
        }
    } else {
        val isRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // FIRST_STRONG_LTR keeps the default set above. Any unlisted direction, such as inherit,
        // falls back to first-strong with the view's layout direction.
        when (textView.textDirection) {
            View.TEXT_DIRECTION_ANY_RTL -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
            View.TEXT_DIRECTION_LTR -> heuristic = TextDirectionHeuristics.LTR
            View.TEXT_DIRECTION_RTL -> heuristic = TextDirectionHeuristics.RTL
            View.TEXT_DIRECTION_LOCALE -> heuristic = TextDirectionHeuristics.LOCALE
            View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {}
            View.TEXT_DIRECTION_FIRST_STRONG_RTL -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
            else -> if (isRtl) heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
        }
    }
    return e2.c_2(paint, heuristic, breakStrategy, hyphenationFrequency)
}

fun Ko.I_2.isPackageEmpty(fqName: ip.c_2): Boolean {
    if (this != null) {
        return b(fqName)
    }
    return packageFragments(fqName).isEmpty()
}

fun Ko.I_2.packageFragments(fqName: ip.c_2): ArrayList<Any?> {
    val packageFragments = ArrayList<Any?>()
    collectPackageFragments(fqName, packageFragments)
    return packageFragments
}

fun Ko.I_2.collectPackageFragments(fqName: ip.c_2, packageFragments: ArrayList<Any?>) {
    if (this != null) {
        a(fqName, packageFragments)
        return
    }
    packageFragments.addAll(c(fqName))
}

@Throws(IOException::class)
fun readTableInfo(database: i4.a_2, tableName: String): f4.e_2 {
    val columns: Map<String, f4.a_2> = database.g0("PRAGMA table_info(`$tableName`)").use { cursor ->
        if (cursor.columnCount <= 0) {
            return@use emptyMap()
        }
        val nameIndex = cursor.getColumnIndex("name")
        val typeIndex = cursor.getColumnIndex("type")
        val notNullIndex = cursor.getColumnIndex("notnull")
        val pkIndex = cursor.getColumnIndex("pk")
        val defaultValueIndex = cursor.getColumnIndex("dflt_value")
        buildMap {
            while (cursor.moveToNext()) {
                val name = cursor.getString(nameIndex)
                val type = cursor.getString(typeIndex)
                val notNull = cursor.getInt(notNullIndex) != 0
                // pk is 0 for columns outside the primary key, and otherwise the column's 1-based
                // position in it.
                val primaryKeyPosition = cursor.getInt(pkIndex)
                val defaultValue = cursor.getString(defaultValueIndex)
                put(name, f4.a_2(primaryKeyPosition, 2, name, type, defaultValue, notNull))
            }
        }
    }

    val foreignKeys: Set<f4.b_2> = database.g0("PRAGMA foreign_key_list(`$tableName`)").use { cursor ->
        val idColumnIndex = cursor.getColumnIndex("id")
        val seqColumnIndex = cursor.getColumnIndex("seq")
        val tableColumnIndex = cursor.getColumnIndex("table")
        val onDeleteColumnIndex = cursor.getColumnIndex("on_delete")
        val onUpdateColumnIndex = cursor.getColumnIndex("on_update")
        val columnMappings = F4.f_2.F(cursor)
        // The column mappings were read first, so rewind before reading the keys
        cursor.moveToPosition(-1)
        buildSet {
            while (cursor.moveToNext()) {
                // A composite key spans several rows with the same id. Only its seq 0 row creates
                // an entry, and the columns come from every mapping with that id.
                if (cursor.getInt(seqColumnIndex) != 0) {
                    continue
                }
                val id = cursor.getInt(idColumnIndex)
                val fromColumns = ArrayList<String>()
                val toColumns = ArrayList<String>()
                columnMappings.filter { it.a == id }.forEach { mapping ->
                    fromColumns.add(mapping.c)
                    toColumns.add(mapping.d)
                }
                add(
                    f4.b_2(
                        cursor.getString(tableColumnIndex),
                        cursor.getString(onDeleteColumnIndex),
                        fromColumns,
                        cursor.getString(onUpdateColumnIndex),
                        toColumns
                    )
                )
            }
        }
    }

    val indices: Set<f4.d_2>? = database.g0("PRAGMA index_list(`$tableName`)").use { cursor ->
        val nameColumnIndex = cursor.getColumnIndex("name")
        val originColumnIndex = cursor.getColumnIndex("origin")
        val uniqueIndex = cursor.getColumnIndex("unique")
        if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueIndex == -1) {
            return@use null
        }
        buildSet {
            while (cursor.moveToNext()) {
                // Only indices with origin "c", made by CREATE INDEX, are kept. Those behind
                // UNIQUE or PRIMARY KEY constraints are skipped.
                if ("c" != cursor.getString(originColumnIndex)) {
                    continue
                }
                val name = cursor.getString(nameColumnIndex)
                val unique = cursor.getInt(uniqueIndex) == 1
                // If any one index cannot be read, the whole index set is null.
                val index = F4.f_2.G(database, name, unique) ?: return@use null
                add(index)
            }
        }
    }

    return f4.e_2(tableName, columns, foreignKeys, indices)
}

/**
 * The first byte tags the encoding. Any tag other than 'C', 'F' or 'P' throws IOException, so the
 * stream must be positioned at a zone record.
 */
@Throws(IOException::class)
fun readZone(input: DataInput, id: String): pq.i_2 {
    return when (input.readUnsignedByte()) {
        'C'.code -> uq.a_2(uq.d_2.r(input, id))
        'F'.code -> {
            // A fixed zone is a name key followed by wall and standard offsets, each in the
            // readMillis format and narrowed to Int.
            val nameKey = input.readUTF()
            val wallOffset = readMillis(input).toInt()
            val standardOffset = readMillis(input).toInt()
            val zone = uq.g_2(wallOffset, standardOffset, id, nameKey)
            val utc = pq.i_2.b
            // A fixed zone equal to pq.i_2.b is replaced by that shared instance.
            if (zone == utc) utc else zone
        }
        'P'.code -> uq.d_2.r(input, id)
        else -> throw IOException("Invalid encoding")
    }
}

/**
 * Reads a signed duration in milliseconds whose width depends on the two top bits of the first
 * byte: one, four, five or nine bytes in total.
 */
@Throws(IOException::class)
fun readMillis(input: DataInput): Long {
    val first = input.readUnsignedByte()
    val units: Long
    val multiplier: Long
    // The two top bits select the encoding width and unit
    when (first shr 6) {
        1 -> {
            // The shift pair moves the six low bits of the first byte to bits 24 to 29 and copies
            // bit 29 upward, giving a signed value on top of the two bytes read here.
            val high = (first shl 26 shr 2) or (input.readUnsignedByte() shl 16) or
                (input.readUnsignedByte() shl 8)
            // The fourth byte, read last, supplies the lowest eight bits, and the whole count is
            // in minutes.
            units = (input.readUnsignedByte() or high).toLong()
            multiplier = 60000L
        }

        // Five bytes: six signed bits from the first byte above four more bytes, counted in
        // seconds.
        2 -> {
            units = (first.toLong() shl 58 shr 26) or (input.readUnsignedByte() shl 24).toLong() or
                (input.readUnsignedByte() shl 16).toLong() or (input.readUnsignedByte() shl 8).toLong() or
                input.readUnsignedByte().toLong()
            multiplier = 1000L
        }

        // Nine bytes: the first byte only tags the form, and the next eight hold the raw
        // millisecond value.
        3 -> return input.readLong()

        else -> {
            // One byte: its low six bits are a signed count of half hours from -32 to 31, so 0x02
            // gives 3,600,000 and 0x3F gives -1,800,000.
            units = (first shl 26 shr 26).toLong()
            multiplier = 1800000L
        }
    }
    return units * multiplier
}

/**
 * Keeps a value across recomposition and, through the SaveableStateRegistry, across state
 * restoration, keyed by its place in the composition.
 */
@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    init: () -> T
): T {
    // The key comes from the call's place in the composition, written in base 36. Moving the call
    // changes the key, and restored state is then not found.
    val finalKey = currentCompositeKeyHash.toString(36)
    @Suppress("UNCHECKED_CAST")
    saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        // A restored value is consumed once, on first composition, and takes precedence over
        // init().
        val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
        x0.b_2(saver, registry, finalKey, restored ?: init(), inputs)
    }
    @Suppress("UNCHECKED_CAST")
    val value = (if (inputs.contentEquals(holder.e)) holder.d as T? else null) ?: init()
    // The holder is updated only after the composition is applied, so a discarded composition
    // leaves the registered value as it was.
    SideEffect {
        holder.update(saver, registry, finalKey, value, inputs)
    }
    return value
}

@Composable
fun <T> rememberSaveable(
    vararg inputs: Any?,
    stateSaver: Saver<T, out Any>,
    init: () -> MutableState<T>
): MutableState<T> {
    @Suppress("UNCHECKED_CAST")
    stateSaver as Saver<T, Any>
    // The MutableState itself is not saved. Only its value goes through stateSaver, and restoring
    // wraps it in a new mutableStateOf.
    val saver = Saver<MutableState<T>, Any>(
        save = { state -> with(stateSaver) { save(state.value) } },
        restore = { saved ->
            @Suppress("UNCHECKED_CAST")
            mutableStateOf(stateSaver.restore(saved) as T)
        }
    )
    return rememberSaveable(*inputs, saver = saver, init = init)
}

fun View.setViewTreeOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    setTag(2131364108, onBackPressedDispatcherOwner)
}

fun setAutoSizeTextTypeUniform(textView: TextView, maxTextSize: Int, unit: Int) {
    if (Build.VERSION.SDK_INT >= 27) {
        // Text sizes run from 1 to maxTextSize in steps of 1, in the given unit.
        textView.setAutoSizeTextTypeUniformWithConfiguration(1, maxTextSize, 1, unit)
        return
    }
    // Below API 27 only j2.b_2 views get the call, and other views are left unchanged.
    if (textView is j2.b_2) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(1, maxTextSize, 1, unit)
    }
}

/**
 * Below API 28 the gap is made with top padding. With includeFontPadding the font's top is used,
 * and otherwise its ascent.
 */
fun setFirstBaselineToTopHeight(textView: TextView, firstBaselineToTopHeight: Int) {
    f2.f_2.c(firstBaselineToTopHeight)
    if (Build.VERSION.SDK_INT >= 28) {
        A4.h_2.q(textView, firstBaselineToTopHeight)
        return
    }
    val fontMetrics = textView.paint.fontMetricsInt
    val fontMetricsTop = if (textView.includeFontPadding) {
        fontMetrics.top
    } else {
        fontMetrics.ascent
    }
    // top is negative, so a height of 40 with top -30 gives 10 pixels of padding. A height not
    // larger than |top| leaves the padding unchanged.
    if (firstBaselineToTopHeight > abs(fontMetricsTop)) {
        textView.setPadding(
            textView.paddingLeft,
            firstBaselineToTopHeight + fontMetricsTop,
            textView.paddingRight,
            textView.paddingBottom
        )
    }
}

fun setLastBaselineToBottomHeight(textView: TextView, lastBaselineToBottomHeight: Int) {
    f2.f_2.c(lastBaselineToBottomHeight)
    val fontMetrics = textView.paint.fontMetricsInt
    val fontMetricsBottom = if (textView.includeFontPadding) {
        fontMetrics.bottom
    } else {
        fontMetrics.descent
    }
    // bottom is positive, so a height of 20 with bottom 8 gives 12 pixels of bottom padding.
    // Smaller heights leave the padding unchanged.
    if (lastBaselineToBottomHeight > abs(fontMetricsBottom)) {
        textView.setPadding(
            textView.paddingLeft,
            textView.paddingTop,
            textView.paddingRight,
            lastBaselineToBottomHeight - fontMetricsBottom
        )
    }
}

fun setLineHeight(textView: TextView, lineHeight: Int) {
    f2.f_2.c(lineHeight)
    val fontHeight = textView.paint.getFontMetricsInt(null)
    // The difference is added as extra spacing with multiplier 1. For example, 28 wanted over a
    // font spacing of 23 adds 5, and a smaller value adds negative spacing.
    if (lineHeight != fontHeight) {
        textView.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
    }
}

fun shareDebuggerInfo(activity: MoEDebuggerActivity, debuggerInfo: Yb.a_2) {
    try {
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.SUBJECT", debuggerInfo.a)
        intent.putExtra("android.intent.extra.TEXT", formatDebuggerInfo(debuggerInfo))
        // Started only when some activity can take the share, so startActivity does not throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    } catch (e: Throwable) {
        // Any failure is logged instead of thrown.
        V9.b_2.C(1, e, null, Xb.c_2.d, 4)
    }
}

fun unwrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
    return if (callback is j2.i_2) callback.a else callback
}

fun wrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
    // Only API 27 and lower get the wrapper. An already wrapped or null callback is returned as it
    // is, so wrapping twice adds no second layer.
    if (Build.VERSION.SDK_INT <= 27 && callback !is j2.i_2 && callback != null) {
        return j2.i_2(callback, textView)
    }
    return callback
}

fun typeToString(type: Type): String {
    if (type is Class<*>) {
        if (type.isArray) {
            val unwrap = generateSequence(type) { if (it.isArray) it.componentType else null }
            return unwrap.last().name + "[]".repeat(unwrap.count())
        }
        return type.name
    }
    return type.toString()
}

/**
 * Maps a Kotlin type to a java.lang.reflect.Type. Type parameters and classes are supported, and
 * any other classifier throws.
 */
fun computeJavaType(type: KType, forceWrapper: Boolean): Type {
    val classifier = type.classifier
    if (classifier is KTypeParameter) {
        return Bo.F_2(classifier)
    }
    if (classifier !is KClass<*>) {
        throw UnsupportedOperationException("Unsupported type classifier: $type")
    }
    // forceWrapper picks the boxed class, so Int becomes java.lang.Integer instead of the
    // primitive int.
    val jClass = if (forceWrapper) classifier.javaObjectType else classifier.java
    val arguments = type.arguments
    if (arguments.isEmpty()) {
        return jClass
    }
    if (!jClass.isArray) {
        return createPossiblyInnerType(arguments, jClass)
    }
    // A primitive array such as IntArray already names its element type.
    if (jClass.componentType.isPrimitive) {
        return jClass
    }
    val projection = arguments.singleOrNull()
        ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
    return when (projection.variance) {
        // An in-projected or star-projected element keeps the raw array class.
        null, KVariance.IN -> jClass
        KVariance.INVARIANT, KVariance.OUT -> {
            // Elements are resolved without forcing the wrapper. When the element resolves to a
            // plain Class, the array class already describes it.
            val elementType = computeJavaType(projection.type!!, false)
            if (elementType is Class<*>) jClass else Bo.a_2(elementType)
        }
    }
}

fun createNetworkRequest(capabilities: IntArray, transports: IntArray): G4.f_2 {
    val networkRequest = NetworkRequest.Builder()
    for (capability in capabilities) {
        // An unsupported capability is skipped rather than failing the whole request.
        try {
            networkRequest.addCapability(capability)
        } catch (e: IllegalArgumentException) {
            val logger = w4.x_2.e()
            val tag = G4.f_2.b
            if (logger.a <= 5) {
                R0.c_2.Z(tag, "Ignoring adding capability '$capability'", e)
            }
        }
    }
    for (transport in transports) {
        networkRequest.addTransportType(transport)
    }
    return G4.f_2(networkRequest.build())
}

fun createPossiblyInnerType(arguments: List<KTypeProjection>, jClass: Class<*>): Bo.E_2 {
    // A top-level class has no declaring class, so all arguments belong to it and no owner is
    // recorded.
    val ownerClass = jClass.declaringClass
        ?: return Bo.E_2(jClass, null, arguments.map(::getJavaType))
    // A static nested class records its owner but takes no type arguments from it.
    if (java.lang.reflect.Modifier.isStatic(jClass.modifiers)) {
        return Bo.E_2(jClass, ownerClass, arguments.map(::getJavaType))
    }
    // Type arguments of the outer class follow those of the inner class
    val typeParameterCount = jClass.typeParameters.size
    // For Outer<A>.Inner<B> the arguments arrive as [B, A]. Inner has one parameter, so it keeps
    // [B], and [A] recurses into Outer.
    return Bo.E_2(
        jClass,
        createPossiblyInnerType(arguments.subList(typeParameterCount, arguments.size), ownerClass),
        arguments.subList(0, typeParameterCount).map(::getJavaType)
    )
}

fun invokeWithNull(target: De.E_2, continuation: mo.i_2): Any? {
    return target.e(null, continuation)
}

fun cannotBeSavedMessage(value: Any?): String {
    return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

fun <T> getEntryPoint(entryPoint: Class<T>, component: Any): T {
    if (component is El.a_2) {
        return entryPoint.cast(component)
    }
    if (component !is El.b_2) {
        throw IllegalStateException(
            "Given component holder ${component.javaClass} does not implement ${El.a_2::class.java} or ${El.b_2::class.java}"
        )
    }
    // Holders are unwrapped through h0() until a component that is an El.a_2 is reached, and
    // anything else throws.
    return getEntryPoint(entryPoint, component.h0())
}

fun getAndroidId(context: Context): String? {
    try {
        // Exceptions are logged and give null, as do the rejected values.
        val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
        // Skip values known to be shared by many devices
        if (androidId != null && androidId.isNotEmpty() && "9774d56d682e549c" != androidId &&
            "unknown" != androidId && "000000000000000" != androidId
        ) {
            return androidId
        }
    } catch (e: Exception) {
        V9.b_2.C(1, e, null, Cb.a_2.r, 4)
    }
    return null
}

fun getTypefaceStyle(fontWeight: o1.s, fontStyle: Int): Int {
    val isBold = fontWeight.a(o1.s.d) >= 0
    // Only fontStyle 1 counts as italic.
    val isItalic = fontStyle == 1
    if (isItalic && isBold) {
        return Typeface.BOLD_ITALIC
    }
    if (isBold) {
        return Typeface.BOLD
    }
    if (isItalic) {
        return Typeface.ITALIC
    }
    return Typeface.NORMAL
}

@Composable
fun ProvideViewModelStoreOwner(
    viewModelStoreOwner: U3.m,
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    // Provide the entry as the owners the content resolves through composition locals
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides viewModelStoreOwner,
        LocalLifecycleOwner provides viewModelStoreOwner,
        LocalSavedStateRegistryOwner provides viewModelStoreOwner,
    ) {
        // The saveable state is provided inside the owners above, so the view model it reads is
        // scoped to this entry.
        ProvideSaveableState(saveableStateHolder, content)
    }
}

@Composable
fun ProvideSaveableState(
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    // viewModel() resolves LocalViewModelStoreOwner, so each entry provided above gets its own
    // instance.
    val viewModel = viewModel<V3.a_2>()
    // A weak reference keeps the view model from holding the holder alive.
    viewModel.c = WeakReference(saveableStateHolder)
    // Content state is keyed by viewModel.b, so it survives as long as that key stays the same.
    saveableStateHolder.SaveableStateProvider(viewModel.b, content)
}

/**
 * Inflates a text field chosen by the component's "type" and adds it to the container in view.
 * screenSize holds width then height in pixels. Types other than 0, 1 and 2 add nothing, and any
 * exception goes to the logger instead of being thrown.
 */
fun addInputField(
    view: View,
    activity: Activity,
    component: ua.f_2,
    screenSize: IntArray
) {
    try {
        // On a 1080 x 2400 screen, x is 108.
        val x = (screenSize[0] * 10.0f / 100.0f).toInt() // padding is 10% of the screen
        val inflater = LayoutInflater.from(activity)
        val textInputType = component.F("type")
        val tempX: Int
        val tempY: Int
        var field: LinearLayout? = null

        when (textInputType) {
            // Types 2 and 0 share one layout and size: 648 x 600 on a 1080 x 2400 screen.
            2 -> {
                tempX = (screenSize[0] * 60.0f / 100.0f).toInt() // 60% screenWidth
                tempY = (screenSize[1] * 25.0f / 100.0f).toInt() // 25% screenHeight
                field = inflater.inflate(
                    R.layout.textfield_without_labels_one,
                    null
                ) as LinearLayout
            }

            0 -> {
                tempX = (screenSize[0] * 60.0f / 100.0f).toInt()
                tempY = (screenSize[1] * 25.0f / 100.0f).toInt()
                field = inflater.inflate(
                    R.layout.textfield_without_labels_one,
                    null
                ) as LinearLayout
            }

            // Type 1 is wider and shorter: 864 x 360 on the same screen.
            1 -> {
                tempX = (screenSize[0] * 80.0f / 100.0f).toInt() // 80% screenWidth
                tempY = (screenSize[1] * 15.0f / 100.0f).toInt() // 15% screenHeight
                field = inflater.inflate(
                    R.layout.text_input_view,
                    null
                ) as LinearLayout
            }

            else -> {
                tempX = 0
                tempY = 0
            }
        }

        if (field != null) {
            val passedComponentMappingJson = component.e as G7.o_2
            val actionMappingJson = component.d as com.pelteno.insider.h_2?
            val editText = field.findViewById<EditText>(R.id.bannerTextfield)
            editText.hint = passedComponentMappingJson.c as String?
            editText.setHintTextColor(Color.parseColor("#cccccc"))
            applyDashedBorder(editText)

            // The field is added before its layout params are read below, because a view inflated
            // with no parent has none until it is added.
            view.findViewById<LinearLayout>(2131362837).addView(field)

            val layoutParamsEditText = editText.layoutParams as LinearLayout.LayoutParams
            layoutParamsEditText.height = tempY
            layoutParamsEditText.width = tempX
            editText.layoutParams = layoutParamsEditText
            // This gives 43 pixels of left padding on a 1080-wide screen.
            editText.setPadding(
                (screenSize[0] * 4.0f / 100.0f).toInt(), 0, 0, 0 // Value of padding is 4% of screenWidth
            )

            // Phone number input
            if (passedComponentMappingJson.b == 2) editText.inputType = InputType.TYPE_CLASS_PHONE

            // To handle margins
            val fieldStackView = field.layoutParams as LinearLayout.LayoutParams

            when (textInputType) {
                1 -> {
                    // adding margin
                    val layoutParam = field.layoutParams as LinearLayout.LayoutParams
                    // layoutParam and fieldStackView are the same params object read from field,
                    // so the width set here survives the margin update.
                    layoutParam.width = tempX
                    field.layoutParams = layoutParam
                    // The top margin is halved when component.d is present: 108 without it and 54
                    // with it.
                    fieldStackView.setMargins(
                        x,
                        if (actionMappingJson == null) x else x / 2,
                        x,
                        0
                    )
                    field.layoutParams = fieldStackView // Apply the updated margins
                }

                0, 2 -> {
                    val screenWidth = screenSize[0].toFloat()
                    // On a 1080-wide screen this gives 10 pixels top and bottom and 54 on each
                    // side.
                    val vertical = (1.0f * screenWidth / 100.0f).toInt()
                    val side = (screenWidth * 5.0f / 100.0f).toInt()
                    fieldStackView.setMargins(side, vertical, side, vertical) // 5% horizontal margin
                    field.layoutParams = fieldStackView
                }

                else -> field.layoutParams = fieldStackView
            }
        }
    } catch (e: Exception) {
        com.pelteno.insider.i_2.c.h(e)
    }
}

fun applyDashedBorder(editText: EditText) {
    val dashedBorderDrawable = ShapeDrawable(RectShape())
    val paint = dashedBorderDrawable.paint
    paint.color = Color.parseColor("#d3d3d3")
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = 3f
    val len = floatArrayOf(
        0f, 0f
    )

    paint.pathEffect = DashPathEffect(len, 0f)
    editText.background = dashedBorderDrawable

}
