package app.support

// Copies of library internals that the minifier merged into the SupportHelpers facade (Compose
// foundation's lazy lists and selection handles, kotlin-reflect's type mapping, protobuf-lite
// extensions, Facebook's persisted app events, emoji2's font config, DataStore migrations, a text
// layout, a shadow bitmap cache and MoEngage's push-payload check). Nothing in the project calls
// them; they reach the libraries' non-public parts, so this file stays out of the build.

import B1.K_2
import Bo.I_2
import J.v0_2
import Ko.F_2
import Ko.T_2
import Ko.U_2
import L.a0_2
import No.C_2
import P.t0_2
import R.D_2
import To.y_2
import a1.a1_2
import a1.o0_2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.core.app.NotificationCompat
import app.core.ClickModifiers
import app.image2.ThemedImage
import app.plp.cell.QuantityPicker
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import modifiers.conditional
import spacing.padding
import util.AppUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Q0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.facebook.appevents.PersistedEvents
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.vlayout.VHorizontalStackButton
import app.compose.components.I0_2
import io.sentry.R1_2
import io.sentry.android.replay.z_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Field
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.L_2
import kotlin.math.ceil
import n0.Z_2
import p6.E_2
import app.tordanix.events.Y_2
import timber.log.Timber
import zp.J_2
import zp.O_2
import zp.S_2
import zp.c0_2
import zp.w_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import app.compose.call
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll

/**
 * Draws the blurred-corner mask into a bitmap cached across calls, growing it when the radius needs more room.
 */
fun createCachedBitmapBrush(drawScope: E0.d_2, radius: Float): H0.e_2 {
    // The mask is a square twice the rounded-up radius; a radius of 3.2 gives ceil 4 and a size of
    // 8.
    val size = ceil(radius).toInt() * 2
    var bitmap = W5.i_2.a_4
    var canvas = W5.i_2.b
    var drawScopeCache = W5.i_2.c
    // The cached bitmap is only replaced when it is missing or too small, so it grows but never
    // shrinks, and later calls may draw into a larger bitmap than this radius needs.
    if (bitmap == null || canvas == null || size > bitmap.a.width || size > bitmap.a.height) {
        bitmap = H0.K_2.f(size, size, 1)
        W5.i_2.a_4 = bitmap
        canvas = H0.K_2.a(bitmap)
        W5.i_2.b = canvas
    }
    if (drawScopeCache == null) {
        drawScopeCache = J0.b_2()
        W5.i_2.c = drawScopeCache
    }
    val layoutDirection = drawScope.a.layoutDirection
    val image = bitmap.a
    val width = image.width.toFloat()
    val height = image.height.toFloat()
    // Packs width into the high 32 bits and height into the low 32 bits as raw float bits. For an
    // 8x8 bitmap both halves hold the bits of 8.0f.
    val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    val drawParams = drawScopeCache.a
    // The shared draw scope's density, direction, canvas and size are saved here and put back
    // after drawing, so a caller reusing the same cache sees its own values.
    val previousDensity = drawParams.a
    val previousLayoutDirection = drawParams.b
    val previousCanvas = drawParams.c
    val previousSize = drawParams.d
    drawParams.a = drawScope
    drawParams.b = layoutDirection
    drawParams.c = canvas
    drawParams.d = packedSize
    // The canvas save here is paired with the restore below; drawing between them must not leave
    // the save unbalanced.
    canvas.save()
    J0.e_2.p0(drawScopeCache, H0.q_2.b, 0L, drawScopeCache.d(), 0.0f, 58)
    val black = H0.K_2.d(4278190080L)
    val radiusBits = radius.toRawBits().toLong()
    J0.e_2.p0(
        drawScopeCache, black, 0L,
        (radius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32), 0.0f, 120
    )
    J0.e_2.e(
        drawScopeCache, H0.K_2.d(4278190080L), radius,
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), 120
    )
    canvas.q()
    drawParams.a = previousDensity
    drawParams.b = previousLayoutDirection
    drawParams.c = previousCanvas
    drawParams.d = previousSize
    // The returned bitmap is the shared cached one, so the next call draws over it.
    return bitmap
}

fun findWindowForView(view: View): Window? {
    // Only the root view is checked, so any view in the hierarchy finds the same window.
    val rootView = view.rootView
    // The decor view class and its window field are looked up reflectively
    val decorViewClass = (z_2.a as go.l).value as Class<*>?
    if (decorViewClass != null && decorViewClass.isInstance(rootView)) {
        val windowField = (z_2.b as go.l).value as Field?
        if (windowField != null) {
            return windowField.get(rootView) as Window
        }
    }
    return null
}

/**
 * Runs the initial update, then every collected clean-up step; clean-up failures are thrown together at the end.
 */
suspend fun invokeAllSuspending(migrations: List<*>, api: r2.k_2) {
    // Clean-up steps are collected while the initial update runs and are only started after it
    // returns.
    val cleanUps = ArrayList<suspend () -> Unit>()
    api.a(r2.g_2(migrations, cleanUps, null))
    var failure: Throwable? = null
    for (cleanUp in cleanUps) {
        try {
            cleanUp()
        } catch (e: Throwable) {
            // The first failure is the one thrown; every later failure is attached to it as
            // suppressed, and all steps still run.
            if (failure == null) {
                failure = e
            } else {
                failure.addSuppressed(e)
            }
        }
    }
    if (failure != null) {
        throw failure
    }
}

/**
 * Builds a paragraph for [text]; bit 0x20 of [defaults] replaces [spanStyles] with an empty list.
 */
fun createTextLayout(
    text: String,
    style: k1.M_2,
    constraints: Long,
    density: x1.c_2,
    fontFamilyResolver: o1.h_2,
    spanStyles: List<Any?>,
    maxLines: Int,
    defaults: Int
): Qk.g_2 {
    // Placeholders are always empty, and the layout uses the value 1 alongside maxLines.
    val annotations = if ((defaults and 0x20) != 0) emptyList() else spanStyles
    val placeholders = emptyList<Any?>()
    return Qk.g_2(s1.c_2(text, style, annotations, placeholders, fontFamilyResolver, density), maxLines, 1, constraints)
}

/**
 * Builds the JVM internal name of [klass], nesting it with '$' inside its containing classes.
 */
fun getJvmInternalName(klass: Ko.f_2, typeMappingConfiguration: bp.f_2): String {
    // Builds names such as "a/b/C" for a top-level class in package a.b, and "a/b/C$D" for D
    // nested in C.
    val container = klass.i_3()
    var name = klass.name
    if (name != null) {
        // A special name, or no name, is replaced with the name ip.g_2.c.
        if (name.b) {
            name = ip.g_2.c
        }
    } else {
        name = ip.g_2.c
    }
    val identifier = name.c()
    if (container is F_2) {
        val fqName = (container as C_2).f
        // A class in the root package gets no package prefix.
        if (fqName.a.c()) {
            return identifier
        }
        return fqName.a.a.replace('.', '/') + "/" + identifier
    }
    val containerClass = if (container is Ko.f_2) container else null
    // Only package and class containers are allowed; anything else, such as a local scope, throws.
    if (containerClass == null) {
        throw IllegalArgumentException("Unexpected container: $container for $klass")
    }
    return Q0_2.j('$', getJvmInternalName(containerClass, typeMappingConfiguration), identifier)
}

fun createEmojiFontConfig(context: Context): x2.r_2? {
    // The helper used to read package signatures depends on the API level, 28 or higher using the
    // first one.
    val helper: x2.b_2 = if (Build.VERSION.SDK_INT >= 28) x2.c_2() else x2.b_2()
    val packageManager = context.packageManager
    // Throws if the package manager is missing.
    f2.f_2.d(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    // Only a provider from a system app is trusted
    var providerInfo: ProviderInfo? = null
    for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
        // Results without provider info are skipped, and the first provider from a system app
        // wins.
        val info = resolveInfo.providerInfo ?: continue
        val applicationInfo = info.applicationInfo
        if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
            providerInfo = info
            break
        }
    }
    val fontRequest: c2.c_2?
    if (providerInfo != null) {
        fontRequest = try {
            val authority = providerInfo.authority
            val packageName = providerInfo.packageName
            val signatures = helper.b(packageManager, packageName)
            val certificates = ArrayList<ByteArray>()
            for (signature in signatures) {
                certificates.add(signature.toByteArray())
            }
            val certificateSets = Collections.singletonList(certificates)
            c2.c_2(authority, packageName, "emojicompat-emoji-font", certificateSets)
        } catch (e: PackageManager.NameNotFoundException) {
            R0.c_2.k("emoji2.text.DefaultEmojiConfig", R1_2.ERROR, null, e)
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        fontRequest = null
    }
    // Returns null when no provider was found or its signatures could not be read.
    return if (fontRequest != null) x2.r_2(x2.q_2(context, fontRequest)) else null
}

/**
 * Returns `true` if [annotations] has an annotation with the given qualified name [fqName].
 */
fun hasAnnotation(annotations: Lo.h_2, fqName: ip.c_2): Boolean = annotations.E0(fqName) != null

/**
 * Returns the first annotation in [annotations] with the given qualified name [fqName], or null.
 */
fun findAnnotation(annotations: Lo.h_2, fqName: ip.c_2): Lo.b_2? {
    val iterator = annotations.iterator()
    while (iterator.hasNext()) {
        val annotation = iterator.next() as Lo.b_2
        // Names are compared with equals; the first match in iteration order is returned.
        if (annotation.a() == fqName) {
            return annotation
        }
    }
    return null
}

/**
 * Returns null when the extension is absent, rather than its default value.
 */
fun getExtensionOrNull(message: jp.j_2, extension: jp.l): Any? {
    if (message.j(extension)) {
        return message.i(extension)
    }
    return null
}

fun getRepeatedExtensionOrNull(message: jp.j_2, extension: jp.l, index: Int): Any? {
    message.m(extension)
    val fieldSet = message.a
    val descriptor = extension.d
    // Only repeated extensions are allowed; a singular one throws.
    if (!descriptor.c) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    val fields = fieldSet.a
    val value = fields.get(descriptor)
    // An index at or past the end, or a missing field, gives null rather than an exception.
    if (index < (if (value == null) 0 else (value as List<*>).size)) {
        message.m(extension)
        if (!descriptor.c) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val repeated = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
        // Each element is converted through the extension before it is returned.
        return extension.a((repeated as List<*>)[index])
    }
    return null
}

private fun classicDescriptor(constructor: Any?): Ko.i_2? {
    // Anything other than an O_2 constructor throws, with its class named in the message.
    if (constructor !is O_2) {
        val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor).append(", ")
        throw IllegalArgumentException(Q0_2.q(L_2.a, constructor!!.javaClass, builder).toString())
    }
    return constructor.a()
}

/**
 * Maps a Kotlin type to its JVM type, reporting each mapped class type to [writeGenericType].
 */
fun mapType(kotlinType: zp.x_2, mode: bp.r_2, writeGenericType: (Any?, Any?, Any?) -> Any?): Any? {
    val typeMappingConfiguration = bp.f_2.f
    // A suspend function type is rewritten and mapped again as a plain function type.
    if (n6.b_2.L(kotlinType)) {
        // A suspend function type is mapped as a plain function type taking a continuation
        n6.b_2.L(kotlinType)
        val builtIns = U1.d_2.Q(kotlinType)
        val annotations = kotlinType.annotations
        val receiverType = n6.b_2.F(kotlinType)
        val contextReceiverTypes = n6.b_2.B(kotlinType)
        val parameterTypes = (n6.b_2.G(kotlinType) as Iterable<S_2>).map { it.b() }
        val emptyAttributes = J_2.c
        val continuationConstructor = Ho.q_2.a.t()
        n6.b_2.J(kotlinType)
        val returnType = (kotlinType.u().last() as S_2).b()
        // The continuation is appended as the last parameter, typed on the original return type.
        val allParameterTypes = parameterTypes +
            zp.c_2.t(listOf(U1.d_2.C(returnType)), emptyAttributes, continuationConstructor, false)
        // The rewritten function returns a nullable Any, and keeps the nullability of the
        // original.
        val nullableAnyType = U1.d_2.Q(kotlinType).o()
        return mapType(
            n6.b_2.t(builtIns, annotations, receiverType, contextReceiverTypes, allParameterTypes, nullableAnyType, false)
                .f0_3(kotlinType.M()),
            mode,
            writeGenericType
        )
    }
    val typeSystem = Ap.p_2.a
    val constructor = typeSystem.r(kotlinType)
    var mapped: Any? = null
    if (U1.d_2.m0(constructor)) {
        // Primitive types are tried first, then primitive arrays, then classes with a mapped name.
        val primitiveType = Ho.i_2.t(classicDescriptor(constructor) as Ko.f_2)
        if (primitiveType != null) {
            val jvmPrimitive: bp.j_2 = when (primitiveType.ordinal) {
                0 -> bp.k_2.a
                1 -> bp.k_2.b
                2 -> bp.k_2.c
                3 -> bp.k_2.d
                4 -> bp.k_2.e
                5 -> bp.k_2.f
                6 -> bp.k_2.g
                7 -> bp.k_2.h
                else -> throw NoWhenBranchMatchedException()
            }
            // A nullable primitive is mapped to its boxed form.
            val isNullable = U1.d_2.v0(kotlinType) || U1.d_2.e0(kotlinType, y_2.p)
            mapped = Z5.i_2.k(jvmPrimitive, isNullable)
        } else {
            val arrayPrimitiveType = Ho.i_2.r(classicDescriptor(constructor) as Ko.f_2)
            if (arrayPrimitiveType != null) {
                val jvmType = qp.b_2.n.get(arrayPrimitiveType) as qp.b_2?
                if (jvmType == null) {
                    qp.b_2.a(6)
                    throw NullPointerException()
                }
                // A primitive array is "[" plus the element descriptor.
                mapped = bp.f_2.b("[" + jvmType.c())
            } else {
                val descriptor = classicDescriptor(constructor)
                if (descriptor != null && Ho.i_2.I(descriptor)) {
                    val fqName = pp.d_2.h(classicDescriptor(constructor) as Ko.f_2)
                    val classId = if (fqName != null) Jo.d_2.f(fqName) else null
                    if (classId != null) {
                        // Mapped collections are left for the class path below unless the mode
                        // sets g.
                        val isMappedCollection = !mode.g &&
                            (Jo.d_2.n as Iterable<*>).any { (it as Jo.c_2).a == classId }
                        mapped = if (isMappedCollection) null else bp.f_2.d(qp.a_2.e(classId))
                    }
                }
            }
        }
    }
    // Any mapping found above is reported through writeGenericType before it is returned.
    if (mapped != null) {
        val result = Z5.i_2.k(mapped, mode.a)
        writeGenericType(kotlinType, result, mode)
        return result
    }
    val typeConstructor = kotlinType.G()
    // An intersection type must carry an alternative type; without one it is an error.
    if (typeConstructor is w_2) {
        val alternative = typeConstructor.a
        if (alternative == null) {
            val types = typeConstructor.b
            throw AssertionError(
                "There should be no intersection type in existing descriptors, but found: " + types.joinToString()
            )
        }
        return mapType(U1.d_2.N0(alternative), mode, writeGenericType)
    }
    val descriptor = typeConstructor.a()
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
    // An error class maps to the placeholder name "error/NonExistentClass".
    if (Bp.l.f(descriptor)) {
        val errorType = bp.f_2.d("error/NonExistentClass")
        descriptor as Ko.f_2
        return errorType
    }
    val isClass = descriptor is Ko.f_2
    val isForAnnotationParameter = mode.c
    if (isClass && Ho.i_2.y(kotlinType)) {
        // Array types must have exactly one type argument.
        if (kotlinType.u().size != 1) {
            throw UnsupportedOperationException("arrays must have one type argument")
        }
        val projection = kotlinType.u()[0] as S_2
        val elementType = projection.b()
        val elementMapped: Any?
        if (projection.a() == c0_2.IN_VARIANCE) {
            elementMapped = bp.f_2.d("java/lang/Object")
        } else {
            val variance = projection.a()
            // The element mode follows the projection's variance, but annotation parameters keep
            // the outer mode.
            val elementMode: bp.r_2 = if (!isForAnnotationParameter) {
                when (variance.ordinal) {
                    0 -> mode.i ?: mode
                    1 -> mode.h ?: mode
                    else -> mode.f ?: mode
                }
            } else {
                mode
            }
            elementMapped = mapType(elementType, elementMode, writeGenericType)
        }
        return bp.f_2.b("[" + bp.f_2.l(elementMapped as bp.k_2))
    }
    if (isClass) {
        // An inline class is mapped as its underlying type unless the mode sets b; the new mode
        // sets b so unwrapping is not repeated.
        if (lp.f_2.b(descriptor) && !mode.b) {
            val underlyingType = zp.c_2.d(kotlinType, HashSet<Any?>()) as zp.x_2?
            if (underlyingType != null) {
                return mapType(
                    underlyingType,
                    bp.r_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, 512),
                    writeGenericType
                )
            }
        }
        if (isForAnnotationParameter) {
            // In an annotation parameter this class maps to "java/lang/Class".
            if (Ho.i_2.b(descriptor as Ko.f_2, Ho.o_2.Q)) {
                val classType = bp.f_2.d("java/lang/Class")
                writeGenericType(kotlinType, classType, mode)
                return classType
            }
        }
        var classDescriptor = descriptor as Ko.f_2
        classDescriptor.a()
        // An enum entry with its own body maps to its enum class.
        if (classDescriptor.c() == Ko.g_2.ENUM_ENTRY) {
            classDescriptor = classDescriptor.i_3() as Ko.f_2
        }
        val classType = bp.f_2.d(getJvmInternalName(classDescriptor.a(), typeMappingConfiguration))
        writeGenericType(kotlinType, classType, mode)
        return classType
    }
    // A type parameter maps to its upper bound, made nullable when the type is nullable; its
    // generic form is not reported.
    if (descriptor is U_2) {
        val upperBound = U1.d_2.W(descriptor)
        return mapType(if (kotlinType.M()) U1.d_2.F0(upperBound) else upperBound, mode, Jp.d_2.a)
    }
    // Any other descriptor throws unless it is T_2 and the mode sets j.
    if (descriptor !is T_2 || !mode.j) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    return mapType((descriptor as xp.r_2).H1(), mode, writeGenericType)
}

/**
 * Reads the persisted events and deletes their file; returns empty events when none could be read.
 */
@Synchronized
fun readPersistedEvents(): PersistedEvents {
    val context = V5.s.a()
    var events: PersistedEvents? = null
    var stream: ObjectInputStream? = null
    try {
        // A missing file is not an error and yields empty events.
        val fileStream = context.openFileInput("AppEventsLogger.persistedevents")
        stream = W5.f_2(BufferedInputStream(fileStream))
        events = stream.readObject() as PersistedEvents
    } catch (e: FileNotFoundException) {
    } catch (e: Exception) {
        R0.c_2.Z("W5.g", "Got unexpected exception while reading events: ", e)
    } finally {
        E_2.d(stream)
        // The file is deleted in every case, even when reading failed, so events are read at most
        // once.
        try {
            context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
        } catch (e: Exception) {
            R0.c_2.Z("W5.g", "Got unexpected exception when removing events file: ", e)
        }
    }
    // Never returns null; an unreadable or missing file gives an empty PersistedEvents.
    return events ?: PersistedEvents()
}

fun persistEvents(events: PersistedEvents?) {
    val context = V5.s.a()
    var stream: ObjectOutputStream? = null
    try {
        stream = ObjectOutputStream(
            BufferedOutputStream(context.openFileOutput("AppEventsLogger.persistedevents", 0))
        )
        stream.writeObject(events)
    } catch (e: Throwable) {
        // A failed write deletes the file so a partly written stream is not read back later.
        R0.c_2.Z("W5.g", "Got unexpected exception while persisting events: ", e)
        try {
            context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
        } catch (deleteError: Exception) {
        }
    } finally {
        // The stream is closed whether writing succeeded or failed; it may still be null here.
        E_2.d(stream)
    }
}

fun SelectionHandlePopup(handle: d0.m, alignment: A0.f_2, content: v0.b_2, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(476043083)
    // Bit 8 of changed decides whether handle is compared by equals or by identity.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.changed(handle) else composerImpl.changedInstance(handle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(alignment)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
    }
    if (((dirty and 0x93) != 146 || !composerImpl.skipping)) {
        // The position provider is rebuilt when the alignment or handle changes.
        val invalid = ((dirty and 0x70) == 32) or
            ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composerImpl.changed(handle)))
        var positionProvider = composerImpl.rememberedValue()
        if (invalid || positionProvider === Composer.Empty) {
            positionProvider = d0.l(alignment, handle)
            composerImpl.updateRememberedValue(positionProvider)
        }
        B1.s.a(
            positionProvider as d0.l, null, K_2(false, B1.L_2.Inherit, false), content, composerImpl,
            ((dirty shl 3) and 0x1c00) or 0x180, 2
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> SelectionHandlePopup(handle, alignment, content, c, changed or 1) }
}

fun LazyColumnLayout(
    modifier: Modifier?,
    state: R.B_2?,
    contentPadding: P.r0_2?,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: A0.i_2?,
    flingBehavior: L.l?,
    userScrollEnabled: Boolean,
    overscrollEffect: J.n_2?,
    content: Function1<*, *>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(53695811)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // Bits of defaults mark parameters left at their default values; a defaulted parameter is
        // never compared.
        dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.changed(state)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    var padding = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(false)) 2048 else 1024)
    }
    var arrangement = verticalArrangement
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.changed(verticalArrangement)) 16384 else 8192)
    }
    val alignmentDefault = defaults and 0x20
    var alignment = horizontalAlignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(horizontalAlignment)) 131072 else 65536)
    }
    var fling = flingBehavior
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.changed(flingBehavior)) 1048576 else 524288)
    }
    val scrollEnabledDefault = defaults and 0x80
    var scrollEnabled = userScrollEnabled
    if (scrollEnabledDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 8388608 else 4194304)
    }
    var overscroll = overscrollEffect
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaults and 0x100) == 0 && composerImpl.changed(overscrollEffect)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
    }
    val listState: R.B_2?
    if (((dirty and 0x12492493) != 306783378 || !composerImpl.skipping)) {
        composerImpl.startDefaults()
        // When the call was restarted with defaults already resolved, the given values are used
        // and the default flags are cleared.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0xe000000.inv()
            }
            listState = state
        } else {
            if ((defaults and 2) != 0) {
                // A defaulted state is remembered, starting at the first item with no offset.
                listState = D_2.a(0, composerImpl, 0, 3)
                dirty = dirty and 0x70.inv()
            } else {
                listState = state
            }
            if (paddingDefault != 0) {
                val zero = 0f
                padding = t0_2(zero, zero, zero, zero)
            }
            if ((defaults and 0x10) != 0) {
                val top = Arrangement.Top
                dirty = dirty and 0xe000.inv()
                arrangement = top
            }
            if (alignmentDefault != 0) {
                alignment = androidx.compose.ui.Alignment.Start
            }
            if ((defaults and 0x40) != 0) {
                // The default fling is rebuilt only when the decay spec changes.
                val decaySpec = H.l0_2.a(composerImpl)
                val specChanged = composerImpl.changed(decaySpec)
                var rememberedFling = composerImpl.rememberedValue()
                if (specChanged || rememberedFling === Composer.Empty) {
                    rememberedFling = L.l(decaySpec)
                    composerImpl.updateRememberedValue(rememberedFling)
                }
                fling = rememberedFling as L.l
                dirty = dirty and 0x380000.inv()
            }
            if (scrollEnabledDefault != 0) {
                scrollEnabled = true
            }
            if ((defaults and 0x100) != 0) {
                overscroll = v0_2.a(composerImpl)
                dirty = dirty and 0xe000000.inv()
            }
        }
        composerImpl.endDefaults()
        // The mask is reshaped to the bit positions the inner layout expects.
        val shifted = dirty shr 3
        W5.i_2.d(
            modifier, listState, padding, true, fling, scrollEnabled, overscroll, alignment, arrangement, null, null,
            content, composerImpl,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000) or
                ((dirty shl 12) and 0x70000000),
            ((dirty shr 12) and 0xe) or ((dirty shr 18) and 0x1c00),
            6400
        )
    } else {
        composerImpl.skipToGroupEnd()
        listState = state
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> LazyColumnLayout(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content, c, changed or 1, defaults) }
}

fun LazyColumnWithDefaults(
    modifier: Modifier?,
    state: R.B_2?,
    contentPadding: P.r0_2?,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: A0.i_2?,
    flingBehavior: L.l?,
    userScrollEnabled: Boolean,
    content: Function1<*, *>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-740714857)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var listState = state
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.changed(state)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    var padding = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(false)) 2048 else 1024)
    }
    var arrangement = verticalArrangement
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.changed(verticalArrangement)) 16384 else 8192)
    }
    val alignmentDefault = defaults and 0x20
    var alignment = horizontalAlignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(horizontalAlignment)) 131072 else 65536)
    }
    // Fling and scroll-enabled are always treated as defaulted here.
    var dirty2 = (if ((changed and 0x180000) == 0) dirty or 0x80000 else dirty) or 0xc00000
    if ((changed and 0x6000000) == 0) {
        dirty2 = dirty2 or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
    }
    val fling: L.l?
    var scrollEnabled = userScrollEnabled
    if (((0x2492493 and dirty2) != 38347922 || !composerImpl.skipping)) {
        composerImpl.startDefaults()
        val forwarded: Int
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty2 = dirty2 and 0x70.inv()
            }
            forwarded = (if ((defaults and 0x10) != 0) dirty2 and 0xe000.inv() else dirty2) and 0x380000.inv()
            fling = flingBehavior
        } else {
            // A defaulted modifier becomes the empty modifier.
            currentModifier = if (modifierDefault != 0) Modifier else currentModifier
            if ((defaults and 2) != 0) {
                listState = D_2.a(0, composerImpl, 0, 3)
                dirty2 = dirty2 and 0x70.inv()
            }
            if (paddingDefault != 0) {
                val zero = 0f
                padding = t0_2(zero, zero, zero, zero)
            }
            if ((defaults and 0x10) != 0) {
                val top = Arrangement.Top
                dirty2 = dirty2 and 0xe000.inv()
                arrangement = top
            }
            if (alignmentDefault != 0) {
                alignment = androidx.compose.ui.Alignment.Start
            }
            val decaySpec = H.l0_2.a(composerImpl)
            val specChanged = composerImpl.changed(decaySpec)
            var rememberedFling = composerImpl.rememberedValue()
            if (specChanged || rememberedFling === Composer.Empty) {
                rememberedFling = L.l(decaySpec)
                composerImpl.updateRememberedValue(rememberedFling)
            }
            fling = rememberedFling as L.l
            forwarded = dirty2 and 0x380000.inv()
            // Scrolling is always enabled on this path.
            scrollEnabled = true
        }
        composerImpl.endDefaults()
        LazyColumnLayout(
            currentModifier, listState, padding, arrangement, alignment, fling, scrollEnabled, v0_2.a(composerImpl),
            content, composerImpl, (0x1fffffe and forwarded) or ((forwarded shl 3) and 0x70000000), 0
        )
    } else {
        composerImpl.skipToGroupEnd()
        fling = flingBehavior
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> LazyColumnWithDefaults(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content, c, changed or 1, defaults) }
}

fun LazyRowLayout(
    modifier: Modifier?,
    state: R.B_2?,
    contentPadding: t0_2?,
    horizontalArrangement: Arrangement.Horizontal?,
    verticalAlignment: A0.j_2?,
    flingBehavior: a0_2?,
    userScrollEnabled: Boolean,
    overscrollEffect: J.n_2?,
    content: Function1<*, *>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1884325601)
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var listState = state
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.changed(state)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    var padding = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(false)) 2048 else 1024)
    }
    var arrangement = horizontalArrangement
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.changed(horizontalArrangement)) 16384 else 8192)
    }
    val alignmentDefault = defaults and 0x20
    var alignment = verticalAlignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(verticalAlignment)) 131072 else 65536)
    }
    var fling = flingBehavior
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.changed(flingBehavior)) 1048576 else 524288)
    }
    val scrollEnabledDefault = defaults and 0x80
    var scrollEnabled = userScrollEnabled
    if (scrollEnabledDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 8388608 else 4194304)
    }
    var overscroll = overscrollEffect
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaults and 0x100) == 0 && composerImpl.changed(overscrollEffect)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
    }
    val currentModifier: Modifier?
    if (((dirty and 0x12492493) != 306783378 || !composerImpl.skipping)) {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0xe000000.inv()
            }
            currentModifier = modifier
        } else {
            currentModifier = if (modifierDefault != 0) Modifier else modifier
            if ((defaults and 2) != 0) {
                listState = D_2.a(0, composerImpl, 0, 3)
                dirty = dirty and 0x70.inv()
            }
            if (paddingDefault != 0) {
                val zero = 0f
                padding = t0_2(zero, zero, zero, zero)
            }
            if ((defaults and 0x10) != 0) {
                // A row defaults to start arrangement, where a column defaults to top.
                val start = Arrangement.Start
                dirty = dirty and 0xe000.inv()
                arrangement = start
            }
            if (alignmentDefault != 0) {
                alignment = androidx.compose.ui.Alignment.Top
            }
            if ((defaults and 0x40) != 0) {
                val decaySpec = H.l0_2.a(composerImpl)
                val specChanged = composerImpl.changed(decaySpec)
                var rememberedFling = composerImpl.rememberedValue()
                if (specChanged || rememberedFling === Composer.Empty) {
                    rememberedFling = L.l(decaySpec)
                    composerImpl.updateRememberedValue(rememberedFling)
                }
                val defaultFling = rememberedFling as L.l
                dirty = dirty and 0x380000.inv()
                fling = defaultFling
            }
            if (scrollEnabledDefault != 0) {
                scrollEnabled = true
            }
            if ((defaults and 0x100) != 0) {
                overscroll = v0_2.a(composerImpl)
                dirty = dirty and 0xe000000.inv()
            }
        }
        composerImpl.endDefaults()
        val shifted = dirty shr 3
        W5.i_2.d(
            currentModifier, listState, padding, false, fling, scrollEnabled, overscroll, null, null, alignment,
            arrangement, content, composerImpl,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000),
            ((dirty shr 12) and 0x70) or ((dirty shr 6) and 0x380) or ((dirty shr 18) and 0x1c00),
            1792
        )
    } else {
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> LazyRowLayout(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content, c, changed or 1, defaults) }
}

fun LazyRowWithDefaults(
    modifier: Modifier?,
    state: R.B_2?,
    contentPadding: t0_2?,
    horizontalArrangement: Arrangement.Horizontal?,
    verticalAlignment: A0.j_2?,
    flingBehavior: a0_2?,
    userScrollEnabled: Boolean,
    content: Function1<*, *>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1724297413)
    var dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed) or
        (if (composerImpl.changed(state)) 32 else 16)
    val paddingDefault = defaults and 4
    var padding = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
    }
    var dirty2 = dirty or 0xc00
    var arrangement = horizontalArrangement
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if ((defaults and 0x10) == 0 && composerImpl.changed(horizontalArrangement)) 16384 else 8192)
    }
    val alignmentDefault = defaults and 0x20
    var alignment = verticalAlignment
    if (alignmentDefault != 0) {
        dirty2 = dirty2 or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty2 = dirty2 or (if (composerImpl.changed(verticalAlignment)) 131072 else 65536)
    }
    var fling = flingBehavior
    val flingBits = if ((defaults and 0x40) == 0 && composerImpl.changed(flingBehavior)) 1048576 else 524288
    var dirty3 = dirty2 or flingBits or 0xc00000 or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
    var scrollEnabled = userScrollEnabled
    if (((0x2492493 and dirty3) != 38347922 || !composerImpl.skipping)) {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                dirty3 = dirty3 and 0xe000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty3 = dirty3 and 0x380000.inv()
            }
        } else {
            if (paddingDefault != 0) {
                val zero = 0f
                padding = t0_2(zero, zero, zero, zero)
            }
            if ((defaults and 0x10) != 0) {
                arrangement = Arrangement.Start
                dirty3 = dirty3 and 0xe000.inv()
            }
            if (alignmentDefault != 0) {
                alignment = androidx.compose.ui.Alignment.Top
            }
            if ((defaults and 0x40) != 0) {
                val decaySpec = H.l0_2.a(composerImpl)
                val specChanged = composerImpl.changed(decaySpec)
                var rememberedFling = composerImpl.rememberedValue()
                if (specChanged || rememberedFling === Composer.Empty) {
                    rememberedFling = L.l(decaySpec)
                    composerImpl.updateRememberedValue(rememberedFling)
                }
                val defaultFling = rememberedFling as L.l
                dirty3 = dirty3 and 0x380000.inv()
                fling = defaultFling
            }
            // Scrolling is enabled whenever defaults are resolved, whatever was passed in.
            scrollEnabled = true
        }
        composerImpl.endDefaults()
        LazyRowLayout(
            modifier, state, padding, arrangement, alignment, fling, scrollEnabled, v0_2.a(composerImpl), content,
            composerImpl, (0x1fffffe and dirty3) or ((dirty3 shl 3) and 0x70000000), 0
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> LazyRowWithDefaults(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, content, c, changed or 1, defaults) }
}

fun LazyVerticalGridLayout(
    columns: U.B_2,
    modifier: Modifier,
    state: U.z_2?,
    contentPadding: t0_2,
    verticalSpacing: Float,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: L.l?,
    userScrollEnabled: Boolean,
    overscrollEffect: J.n_2?,
    content: io.intercom.android.sdk.m5.conversation.ui.components.composer.i_2,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-578931208)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(columns)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(state)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentPadding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(false)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(verticalSpacing)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(horizontalArrangement)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(flingBehavior)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(overscrollEffect)) 536870912 else 268435456)
    }
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.changedInstance(content)) 4 else 2) else changed1
    if (((dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2 || !composerImpl.skipping)) {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endDefaults()
        // The spacing of the horizontal arrangement is passed on as the column gap.
        val spacing = horizontalArrangement.spacing.value
        val shifted = dirty shr 3
        val keyBits = (dirty and 0xe) or ((dirty shr 15) and 0x70) or (shifted and 0x380)
        // The cell slots are rebuilt when columns, horizontal arrangement or padding change.
        val invalid = ((((keyBits and 0xe) xor 6) > 4 && composerImpl.changed(columns)) || (keyBits and 6) == 4) or
            ((((keyBits and 0x70) xor 0x30) > 32 && composerImpl.changed(horizontalArrangement)) || (keyBits and 0x30) == 32) or
            ((((keyBits and 0x380) xor 0x180) > 256 && composerImpl.changed(contentPadding)) || (keyBits and 0x180) == 256)
        var slots = composerImpl.rememberedValue()
        if (invalid || slots === Composer.Empty) {
            slots = U.u_2(B1.q_2(contentPadding, columns, horizontalArrangement))
            composerImpl.updateRememberedValue(slots)
        }
        val slotsProvider = slots as U.u_2
        val dirtyShiftedLeft = dirty shl 3
        W5.i_2.e(
            state, slotsProvider, modifier, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
            verticalSpacing, spacing, content, composerImpl,
            ((dirty shr 6) and 0xe) or 0x30 or ((dirty shl 6) and 0x1c00) or (dirtyShiftedLeft and 0xe000) or
                (dirtyShiftedLeft and 0x70000) or (0x380000 and shifted) or (0x1c00000 and shifted) or
                (shifted and 0xe000000) or ((dirty shl 12) and 0x70000000),
            (dirty1 shl 3) and 0x70
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> LazyVerticalGridLayout(columns, modifier, state, contentPadding, verticalSpacing, horizontalArrangement, flingBehavior, userScrollEnabled, overscrollEffect, content, c, changed or 1, changed1) }
}

fun LazyVerticalGridWithDefaults(
    columns: U.B_2,
    modifier: Modifier,
    state: U.z_2?,
    contentPadding: t0_2,
    verticalSpacing: Float,
    horizontalArrangement: P.i_2,
    flingBehavior: L.l?,
    userScrollEnabled: Boolean,
    content: io.intercom.android.sdk.m5.conversation.ui.components.composer.i_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1695323794)
    val dirty = changed or (if (composerImpl.changed(columns)) 4 else 2) or (if (composerImpl.changed(modifier)) 32 else 16) or
        // The constant bits mark padding, spacing, arrangement and other fixed parameters as
        // already known.
        0x6406080 or (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
    var scrollEnabled = true
    val gridState: U.z_2?
    val fling: L.l?
    if (((0x12492493 and dirty) != 306783378 || !composerImpl.skipping)) {
        composerImpl.startDefaults()
        val forwarded: Int
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // State and fling flags are cleared because they are supplied here, not by the caller.
            forwarded = dirty and 0x1c00380.inv()
            gridState = state
            fling = flingBehavior
            scrollEnabled = userScrollEnabled
        } else {
            val inputs = arrayOfNulls<Any>(0)
            val saver = U.z_2.x
            // The keys are constant, so the state factory is created once.
            val keysChanged = composerImpl.changed(0) or composerImpl.changed(0)
            var stateFactory = composerImpl.rememberedValue()
            if (keysChanged || stateFactory === Composer.Empty) {
                stateFactory = U.A_2(0)
                composerImpl.updateRememberedValue(stateFactory)
            }
            gridState = I_2.O(inputs, saver, stateFactory as Function0<*>, composerImpl, 0, 4) as U.z_2
            val decaySpec = H.l0_2.a(composerImpl)
            val specChanged = composerImpl.changed(decaySpec)
            var rememberedFling = composerImpl.rememberedValue()
            if (specChanged || rememberedFling === Composer.Empty) {
                rememberedFling = L.l(decaySpec)
                composerImpl.updateRememberedValue(rememberedFling)
            }
            fling = rememberedFling as L.l
            forwarded = dirty and 0x1c00380.inv()
        }
        composerImpl.endDefaults()
        LazyVerticalGridLayout(
            columns, modifier, gridState, contentPadding, verticalSpacing, horizontalArrangement, fling,
            scrollEnabled, v0_2.a(composerImpl), content, composerImpl, forwarded and 0xffffffe,
            (forwarded shr 27) and 0xe
        )
    } else {
        composerImpl.skipToGroupEnd()
        gridState = state
        fling = flingBehavior
        scrollEnabled = userScrollEnabled
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> LazyVerticalGridWithDefaults(columns, modifier, state, contentPadding, verticalSpacing, horizontalArrangement, flingBehavior, userScrollEnabled, content, c, changed or 1) }
}

fun SelectionHandle(
    handle: d0.m,
    isStartHandle: Boolean,
    direction: v1.j_2,
    handlesCrossed: Boolean,
    minTouchTargetSize: Long,
    lineHeight: Float,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-466280168)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.changed(handle) else composerImpl.changedInstance(handle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(isStartHandle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(direction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(handlesCrossed)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // minTouchTargetSize is always marked as given, and lineHeight is never compared.
        dirty = dirty or 0x2000
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 1048576 else 524288)
    }
    val touchTargetSize: Long
    if (((0x82493 and dirty) != 533650 || !composerImpl.skipping)) {
        composerImpl.startDefaults()
        val dirty2: Int
        var targetSize = minTouchTargetSize
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            dirty2 = dirty and 0xe000.inv()
        } else {
            dirty2 = dirty and 0xe000.inv()
            targetSize = 9205357640488583168L
        }
        composerImpl.endDefaults()
        // A handle points left for the start handle in left-to-right text, and the rule flips when
        // handles cross or the text runs right-to-left.
        val pointsLeft = direction == v1.j_2.Ltr && !handlesCrossed || direction == v1.j_2.Rtl && handlesCrossed
        // The end handle points the opposite way from the start handle.
        val isLeft = if (isStartHandle) pointsLeft else !pointsLeft
        val alignment = if (isLeft) A0.a_2.b else A0.a_2.a
        val handleBits = dirty2 and 0xe
        val invalid = ((dirty2 and 0x70) == 32) or
            (handleBits == 4 || ((dirty2 and 8) != 0 && composerImpl.changedInstance(handle))) or
            composerImpl.changed(isLeft)
        var semanticsAction = composerImpl.rememberedValue()
        if (invalid || semanticsAction === Composer.Empty) {
            semanticsAction = d0.e_2(handle, isStartHandle, isLeft)
            composerImpl.updateRememberedValue(semanticsAction)
        }
        // The semantics lambda is rebuilt when the handle, side or start flag changes.
        val handleModifier = h1.l.a(modifier, false, semanticsAction as Function1<*, *>)
        val viewConfiguration = composerImpl.consume(o0_2.s) as a1_2
        touchTargetSize = targetSize
        SelectionHandlePopup(
            handle, alignment,
            composableLambda(composerImpl, 1365123137, true, d0.c_2(viewConfiguration, touchTargetSize, isLeft, handleModifier, handle)),
            composerImpl, handleBits or 0x180
        )
    } else {
        composerImpl.skipToGroupEnd()
        touchTargetSize = minTouchTargetSize
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> SelectionHandle(handle, isStartHandle, direction, handlesCrossed, minTouchTargetSize, lineHeight, modifier, c, changed or 1) }
}

fun SelectionHandleIcon(changed: Int, composer: Composer, modifier: Modifier, iconVisible: Function0<*>, isLeft: Boolean) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(2111672474)
    val dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed) or
        (if (composerImpl.changedInstance(iconVisible)) 32 else 16) or (if (composerImpl.changed(isLeft)) 256 else 128)
    if (((dirty and 0x93) != 146 || !composerImpl.skipping)) {
        composerImpl.call { Spacer(A0.a_2.a(
                androidx.compose.foundation.layout.d_2.q(d0.z_2.a, d0.z_2.b, modifier),
                d0.i_2(iconVisible, isLeft, 0)
            )) }
    } else {
        composerImpl.skipToGroupEnd()
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> SelectionHandleIcon(changed or 1, c, modifier, iconVisible, isLeft) }
}

/**
 * Only the app id from the "moe_app_id" key is used; a missing key does nothing.
 */
fun handlePushPayload(pushPayload: Bundle) {
    var appId: String? = null
    val rawAppId = pushPayload.getString("moe_app_id", null)
    if (rawAppId != null) {
        // A "_DEBUG" suffix is stripped, so "abc_DEBUG" becomes "abc". The cut is at the first
        // "_DEBUG" in the string.
        if (!rawAppId.endsWith("_DEBUG")) {
            appId = rawAppId
        } else {
            appId = rawAppId.substring(0, rawAppId.indexOf("_DEBUG"))
        }
    }
    if (appId != null) {
        val instance = za.m.b(appId)
        // The check only goes further when there is no instance, or its state flag is off.
        if (instance == null || !za.i_2.c(instance).c.b) {
            if (Oa.a_2.c.get(appId) != null) {
                throw ClassCastException()
            }
        }
    }
}
