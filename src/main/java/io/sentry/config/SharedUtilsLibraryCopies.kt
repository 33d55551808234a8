package io.sentry.config

// Library code that the minifier merged into SharedUtils' companion: Glide's bitmap size
// helpers, kotlinx.serialization's descriptor count, Auth0's openid scope, Compose text field
// selection and geometry helpers, kotlin-reflect's JVM erasure and type substitution, Sentry's
// hint log, WorkManager's Data serialization, Coil's dimension, the stdlib's window check,
// Guava's checked add, Material's ArrowDropDown icon and a GraphQL mutation builder. They read
// those libraries' minified internals, so this file stays out of the build; nothing in the
// project calls them. The members stand as they stood in SharedUtils.kt (the holder renamed);
// SharedUtils keeps the app's product cells and getWrappedElement.

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.api.product.ProductRelation
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.SuperCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.vlayout.VProductRelations
import com.dorravex.model.vlayout.VProductRelationsButton
import com.dorravex.model.vlayout.VProductRelationsDisplaySource
import com.dorravex.model.vlayout.VProductRelationsDisplayType
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

object SharedUtilsLibraryCopies {
        // Lazily built "Outlined.ArrowDropDown" vector image
        @JvmField
        var arrowDropDown: N0.f_2? = null

        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config): Boolean {
            return config == Bitmap.Config.HARDWARE
        }

        @JvmStatic
        fun getValueCount(descriptor: Fo.g_2): Int {
            return descriptor.b().size
        }

        @JvmStatic
        fun ensureOpenIdScope(scope: String): String {
            // Tokens are split on single spaces and compared in lowercase, so "OpenID" already
            // counts as present.
            val strs = scope.split(" ")
            val lchipsStringList: List<String> = strs.map { it.lowercase(Locale.ROOT) }
            if (lchipsStringList.contains("openid").not()) {
                // This branch returns the lowercased tokens; for example, "Profile Email" becomes
                // "profile email openid". An empty scope yields "openid" after the trim.
                return (lchipsStringList + "openid").joinToString(" ").trim()
            }
            // When openid is already present, the input comes back with its original case and
            // spacing.
            return scope
        }

        @JvmStatic
        fun getBitmapByteSize(bitmap: Bitmap): Int {
            // A recycled bitmap is refused before any size is read, and the message carries its
            // dimensions and config.
            if (bitmap.isRecycled) {
                throw IllegalStateException("Cannot obtain size for recycled bitmap: " +
                            "$bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}")
            }
            try {
                return bitmap.allocationByteCount
            } catch (e: Exception) {
                // Falls back to an estimate from the dimensions and pixel format below.
            }
            // The estimate is width × height × bytes per pixel; for example, 100 × 50 in RGB_565
            // gives 10000 bytes. ARGB_8888, HARDWARE and a null config all count 4 bytes.
            return bitmap.width * bitmap.height * when (bitmap.config) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                Bitmap.Config.RGBA_F16 -> 8
                else -> 4
            }
        }

        @JvmStatic
        fun getTextAfter(value: p1.x_2, characters: Int): k1.f_2 {
            val text = value.a
            val selection = value.b
            // The end is capped at the length of value.a.b, so a large characters count never runs
            // past the text.
            return text.subSequence(k1.L_2.d(selection), min(k1.L_2.d(selection) + characters, value.a.b.length))
        }

        @JvmStatic
        fun getJvmErasureOfType(type: Bo.x_2): Bo.d_2 {
            // A type with no classifier throws rather than guessing an erasure.
            val classifier = type.c()
                    ?: throw Eo.v0_2("Cannot calculate JVM erasure for type: $type")
            return getJvmErasure(classifier)
        }

        @JvmStatic
        fun containsPoint(rect: G0.c_2, x: Float, y: Float): Boolean {
            // All four edges are inclusive, so a point on the border counts as inside.
            return x <= rect.c && rect.a <= x && y <= rect.d && rect.b <= y
        }

        @JvmStatic
        fun <T> logNotInstanceOf(type: Class<T>, test: Any?, logger: io.sentry.S_2) {
            // A null test logs the word "Hint" in place of a class name.
            logger.j(io.sentry.R1_2.DEBUG, "%s is not %s",
                    if (test != null) test.javaClass.canonicalName else "Hint", type.canonicalName)
        }

        @JvmStatic
        fun substituteProjection(
            projection: zp.S_2,
            parameter: Ko.U_2?,
        ): zp.S_2 {
            // A null parameter or an invariant projection is returned unchanged.
            if (parameter != null && projection.a() != zp.c0_2.INVARIANT) {
                if (parameter.K() == projection.a()) {
                    if (projection.c()) {
                        val storageManager = yp.k_2.e
                        return zp.G_2(zp.z_2(storageManager, dg.b_2(projection, 6)))
                    }
                    return zp.G_2(projection.b())
                }
                // Variance differs from the parameter's: wrap the projection as a captured type
                val constructor = mp.c_2(projection)
                return zp.G_2(mp.a_2(projection, constructor, false, zp.J_2.c))
            }
            return projection
        }

        @JvmStatic
        fun substituteTypeArguments(substitution: zp.U_2): zp.U_2 {
            if (substitution is zp.t_2) {
                val parameters = substitution.b
                // zip pairs arguments with parameters by position and stops at the shorter list.
                val substitutedArguments = substitution.c.zip(parameters).map { (projection, parameter) ->
                    substituteProjection(projection, parameter)
                }
                return zp.t_2(parameters, substitutedArguments.toTypedArray(), true)
            }
            return mp.d_2(substitution, 0)
        }

        @JvmStatic
        fun p1.x_2.getSelectedText(): k1.f_2 {
            val text = a
            val selection = b
            return text.subSequence(k1.L_2.e(selection), k1.L_2.d(selection))
        }

        @JvmStatic
        fun p1.x_2.getTextBefore(characters: Int): k1.f_2 {
            val text = a
            val selection = b
            // The start is clamped at 0, so asking for more characters than precede the selection
            // returns everything before it.
            return text.subSequence(max(0, k1.L_2.e(selection) - characters), k1.L_2.e(selection))
        }

        @JvmStatic
        fun getJvmErasure(classifier: Bo.e_2): Bo.d_2 {
            if (classifier is Bo.d_2) {
                return classifier
            }
            if (classifier !is Bo.y_2) {
                throw Eo.v0_2("Cannot calculate JVM erasure for type: $classifier")
            }
            val typeParameter = classifier as Eo.t0_2
            Eo.t0_2.d[0]
            val upperBounds = typeParameter.b.invoke() as List<*>
            // Prefers the first bound that is a class, neither an interface nor an annotation
            val bound = (upperBounds.firstOrNull {
                val descriptor = ((it as Bo.x_2) as Eo.s0_2).a.G().a()
                val classDescriptor = descriptor as? Ko.f_2
                classDescriptor != null &&
                        classDescriptor.c() != Ko.g_2.INTERFACE && classDescriptor.c() != Ko.g_2.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()) as Bo.x_2?
            if (bound != null) {
                // When no bound is a class, the first bound of any kind is erased instead,
                // recursing through getJvmErasureOfType.
                return getJvmErasureOfType(bound)
            }
            // A type parameter with no upper bounds at all erases to Any.
            return kotlin.jvm.internal.L_2.a.b(Any::class.java)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readValue(stream: DataInputStream, valueType: Byte): Serializable? = when (valueType.toInt()) {
            0 -> null
            1 -> stream.readBoolean()
            2 -> stream.readByte()
            3 -> stream.readInt()
            4 -> stream.readLong()
            5 -> stream.readFloat()
            6 -> stream.readDouble()
            7 -> stream.readUTF()
            8 ->
                Array(stream.readInt()) {
                    stream.readBoolean()
                }
            9 -> Array(stream.readInt()) { stream.readByte() }
            10 -> Array(stream.readInt()) { stream.readInt() }
            11 -> Array(stream.readInt()) { stream.readLong() }
            12 -> Array(stream.readInt()) { stream.readFloat() }
            13 -> Array(stream.readInt()) { stream.readDouble() }
            14 ->
                Array(stream.readInt()) {
                    val str = stream.readUTF()
                    if (str == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else str
                }
            else -> error("Unsupported type $valueType")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeValue(stream: DataOutputStream, key: String, value: Any?) {
            // Tags 0–7 must match the branches of readValue. Changing one side without the other
            // misreads every later byte of the stream.
            if (value == null) {
                stream.writeByte(0)
            } else if (value is Boolean) {
                stream.writeByte(1); stream.writeBoolean(value)
            } else if (value is Byte) {
                stream.writeByte(2); stream.writeByte(value.toInt())
            } else if (value is Int) {
                stream.writeByte(3); stream.writeInt(value)
            } else if (value is Long) {
                stream.writeByte(4); stream.writeLong(value)
            } else if (value is Float) {
                stream.writeByte(5); stream.writeFloat(value)
            } else if (value is Double) {
                stream.writeByte(6); stream.writeDouble(value)
            } else if (value is String) {
                // writeUTF throws UTFDataFormatException, an IOException, when the modified UTF-8
                // form exceeds 65535 bytes. The same limit applies to the key.
                stream.writeByte(7); stream.writeUTF(value)
            } else {
                // Only object arrays pass this test. A primitive BooleanArray, IntArray and the
                // like is not an Array<*> and is rejected here.
                if (value !is Array<*>) {
                    throw IllegalArgumentException(
                            "Unsupported value type ${kotlin.jvm.internal.L_2.a.b(value.javaClass).i()}"
                    )
                }
                val reflection = kotlin.jvm.internal.L_2.a
                val arrayClass = reflection.b(value.javaClass)
                // Tags 8–14 mirror the array branches of readValue, and both sides must stay in
                // step.
                val valueType = if (arrayClass == reflection.b(Array<Boolean>::class.java)) {
                    8
                } else if (arrayClass == reflection.b(Array<Byte>::class.java)) {
                    9
                } else if (arrayClass == reflection.b(Array<Int>::class.java)) {
                    10
                } else if (arrayClass == reflection.b(Array<Long>::class.java)) {
                    11
                } else if (arrayClass == reflection.b(Array<Float>::class.java)) {
                    12
                } else if (arrayClass == reflection.b(Array<Double>::class.java)) {
                    13
                } else {
                    if (arrayClass != reflection.b(Array<String>::class.java)) {
                        throw IllegalArgumentException(
                                "Unsupported value type ${reflection.b(value.javaClass).h()}"
                        )
                    }
                    14
                }
                stream.writeByte(valueType)
                stream.writeInt(value.size)
                // Null elements of Boolean and numeric arrays are written as false, 0 or 0.0. They
                // read back as those values, not as null.
                for (obj in value) {
                    when (valueType) {
                        8 -> stream.writeBoolean((obj as? Boolean) ?: false)
                        9 -> stream.writeByte((obj as? Byte)?.toInt() ?: 0)
                        10 -> stream.writeInt((obj as? Int) ?: 0)
                        11 -> stream.writeLong((obj as? Long) ?: 0L)
                        12 -> stream.writeFloat((obj as? Float) ?: 0.0F)
                        13 -> stream.writeDouble((obj as? Double) ?: 0.0)
                        // A null String element is written as the marker string, and readValue
                        // turns that marker back into null. A real element equal to the marker
                        // therefore also reads back as null.
                        14 ->
                                stream.writeUTF(
                                        (obj as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"
                                )
                    }
                }
            }
            // The key follows the value, so each entry is laid out as tag byte, payload, then key.
            // readValue takes the tag as a parameter and reads only the payload, so a reader reads
            // tag, payload, then the key with readUTF.
            stream.writeUTF(key)
        }

        @JvmStatic
        fun serializeData(data: w4.j_2): ByteArray {
            try {
                val outputStream = ByteArrayOutputStream()
                DataOutputStream(outputStream).use { byteStream ->
                    // Header: magic number and format version
                    byteStream.writeShort(-21521)
                    byteStream.writeShort(1)
                    // An entry count follows the header, then the entries. The header is 8 bytes
                    // (two shorts and an int). An Int entry with key "id" adds 9 bytes: 1 tag, 4
                    // value, then 2 length bytes and 2 key bytes.
                    byteStream.writeInt(data.a.size)
                    // Entries are written in data.a's iteration order. A key that is not a String
                    // throws ClassCastException.
                    for ((key, value) in data.a) {
                        writeValue(byteStream, key as String, value)
                    }
                    byteStream.flush()
                    // The limit is checked only after every entry is written. This
                    // IllegalStateException is not an IOException, so it escapes the catch below
                    // rather than yielding an empty array.
                    if (byteStream.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    return outputStream.toByteArray()
                }
            } catch (e: IOException) {
                // Write failures are logged and turned into an empty array, which callers get
                // instead of an exception.
                w4.x_2.e().d(w4.k_2.a, "Error in Data#toByteArray: ", e)
                return ByteArray(0)
            }
        }

        @JvmStatic
        fun dimensionToPx(dimension: V4.c_2, scale: V4.h_2): Float {
            if (dimension is V4.a_2) {
                return dimension.a
            }
            // Float.MIN_VALUE is the smallest positive float, not the most negative one. Ordinals
            // beyond 1 throw.
            return when (scale.ordinal) {
                0 -> Float.MIN_VALUE
                1 -> Float.MAX_VALUE
                else -> throw go.o_2(0)
            }
        }

        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                // The message names both values whenever they differ, even if only one is
                // non-positive: size 0 and step 5 give "Both size 0 and step 5 must be greater
                // than zero." Equal values such as 0 and 0 mention size only.
                val message = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkedAdd(first: Int, second: Int): Int {
            // The sum is taken in Long, so it cannot wrap. Int.MAX_VALUE + 1 gives 2147483648,
            // which narrows to -2147483648, and the mismatch throws.
            val sum = first.toLong() + second
            val result = sum.toInt()
            if (sum != result.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($first, $second)")
            }
            return result
        }

        @JvmStatic
        fun createTypeParameterSubstitution(from: Ko.f_2, to: Ko.f_2): zp.H_2 {
            from.m().size
            to.m().size
            val companion = zp.P_2.b
            val fromConstructors = from.m().map { it.t() }
            val toProjections = to.m().map {
                val defaultType = it.k()
                U1.d_2.C(defaultType)
            }
            // Constructors and projections are paired by position, and surplus entries on either
            // side are dropped.
            return zp.d_2.f(companion, fromConstructors.zip(toProjections).toMap())
        }

        @JvmStatic
        fun getArrowDropDown(): N0.f_2 {
            // The first call builds the icon and stores it in arrowDropDown; later calls return
            // that same instance.
            val cached = arrowDropDown
            if (cached != null) {
                return cached
            }
            val builder = N0.e_2("Outlined.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            N0.H_2.a
            val fill = H0.Q_2(H0.q_2.b)
            val pathNodes = ArrayList<Any>(32)
            pathNodes.add(N0.n_2(7.0f, 10.0f))
            pathNodes.add(N0.u_2(5.0f, 5.0f))
            pathNodes.add(N0.u_2(5.0f, -5.0f))
            pathNodes.add(N0.l(7.0f))
            pathNodes.add(N0.j_2.c)
            N0.e_2.a(builder, pathNodes, fill)
            val icon = builder.b()
            arrowDropDown = icon
            return icon
        }

        @JvmStatic
        fun buildMutation(definition: dc.g0): dc.f0_2 {
            val directives = Collections.EMPTY_LIST
            val builder = StringBuilder("mutation")
            val iterator = directives.iterator()
            // directives is always EMPTY_LIST, so this branch never runs and the text always
            // starts with "mutation {".
            if (iterator.hasNext()) {
                u2.a_2.m(iterator.next())
                throw NullPointerException()
            }
            builder.append(" {")
            val query = dc.f0_2(builder)
            definition.c(query)
            // The closing brace is appended only after definition.c(query) has run.
            builder.append('}')
            return query
        }
}
