/*
 * Gathers unrelated helpers: an abstract class of position, edge, margin and hide hooks, a
 * companion of static utilities, and top-level composables for product, price, grid, pager and
 * story UI. The reflection helpers in the companion share one guard: once CrashShieldHandler flags
 * the class, they return null without trying. Serializers are built from Java reflection types by
 * recursing through arrays, parameterized and wildcard types down to class lookups. The maps path
 * runs initializeMapsRenderer into createRendererDynamically into getMapsModuleContext, and the
 * mapsContext and mapsRenderer fields cache results across calls. renderProductVariantBar chooses
 * the stock flags that it passes into renderProductPriceLabels.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.R
import app.category.CategoryHeader
import app.category.CategoryRow
import app.config.LocalInfoConfig
import app.config.LocalVennConfig
import app.config.VennConfig
import app.config.overrideString
import app.crashshield.CrashShieldHandler
import app.navigation.NavigationCallback
import app.pricing.CurrencyUtils
import app.pricing.PriceCurrencyHandler
import app.pricing.percentageOff
import app.product.cell2.ProductCellImage
import app.product.cell2.brandRow
import app.product.cell2.nameRow
import app.product.cell2.priceRow
import app.product.cell2.quantityPicker
import app.product.cell2.variationRow
import app.product.list.ProductGrid
import app.productpage.ProductPageContent
import app.productpage.ProductPageViewModel
import app.ui.components.AddToBasketButton
import app.ui.components.LabelText
import app.ui.components.ListGridItem
import app.ui.components.ListSeparator
import app.ui.components.ThemedLabel
import app.ui.components.WishlistButton
import app.ui.modifiers.hexBackground
import app.ui.modifiers.themePadding
import app.ui.screen.VennScreen
import app.wishlist.EmptyWishlist
import app.wishlist.WishlistUiState
import com.google.android.gms.common.internal.Preconditions
import com.dorravex.model.api.Category
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.Alignment as ConfigAlignment
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.OverrideStringKey
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.story.StoryProgressTheme
import com.dorravex.model.theme.wishlist.WishlistTheme
import com.dorravex.model.vlayout.VProductInfoBar
import compat.WindowApiCompat
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import mapscreator.CreatorProxy
import metadata.Identifier
import metadata.IdentifierTable
import metadata.QualifiedName
import metadata.QualifiedNames
import modules.DynamicModule
import playservices.PlayServicesAvailability
import playservices.PlayServicesUnavailableException
import remote.RemoteCallException
import wrappers.ObjectHandle

/**
 * Subclasses supply every abstract member, and nothing in this file calls them, so their contracts
 * are set by the subclasses. The lint suppression covers the static Context held in the
 * companion's mapsContext field.
 */
@SuppressLint("StaticFieldLeak")
abstract class CountrySettingsItem {

    constructor()

    constructor(value: Int)

    /**
     * Position hooks: hiddenPosition, expandedPosition, minimumPosition, maximumPosition and
     * edgePosition take no arguments and return an Int, so implementations must derive them from
     * subclass state.
     */
    abstract fun hiddenPosition(): Int

    abstract fun expandedPosition(): Int

    abstract fun minimumPosition(): Int

    /**
     * outerEdgeOf measures from a child view, while innerEdgeOf below measures from the parent
     * CoordinatorLayout; both return an Int.
     */
    abstract fun outerEdgeOf(view: View): Int

    abstract fun innerEdgeOf(parent: CoordinatorLayout): Int

    abstract fun maximumPosition(): Int

    /**
     * Hide decisions are declared at three levels: velocity alone here, the released view alone in
     * isReleasedNearEdge, and view plus velocity together in shouldHide.
     */
    abstract fun shouldHideForVelocity(velocity: Float): Boolean

    abstract fun isReleasedNearEdge(view: View): Boolean

    /**
     * Receives both drag deltas, so an implementation can compare one axis against the other.
     */
    abstract fun isSwipeSignificant(dx: Float, dy: Float): Boolean

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    /**
     * Margin hooks write into or read from the given MarginLayoutParams; applyMargins takes two
     * values where applyMargin takes one.
     */
    abstract fun applyMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun applyMargins(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

    abstract fun leadingMargin(params: ViewGroup.MarginLayoutParams): Int

    /**
     * Converts an Int position to a Float; the declaration fixes no range for either value.
     */
    abstract fun toFraction(position: Int): Float

    abstract fun trailingMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun edgePosition(): Int

    companion object {

        @JvmStatic
        fun stripHtml(text: String): String {
            // Html.fromHtml with a flags argument exists from API 24; legacy mode turns tags into
            // spans and decodes entities, and toString drops the spans. The replace calls then
            // remove one fixed character sequence and rewrite two others to an apostrophe, in the
            // order written.
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
                .replace("\u00e5\u00ca", "")
                .replace("\u2030\u00db\u00f7", "'")
                .replace("\u2030\u06ea", "'")
        }

        /**
         * getDeclaredMethod finds methods of any visibility that are declared on clazz itself, but
         * not inherited ones; getMethodOrNull below is the inherited-public counterpart.
         */
        @JvmStatic
        fun getDeclaredMethodOrNull(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): Method? {
            // Once CrashShieldHandler flags this class, every reflective helper here returns null without
            // trying. A missing method is null and unreported; any other failure is reported, then
            // null.
            if (CrashShieldHandler.isObjectCrashing(CountrySettingsItem::class.java)) return null
            return try {
                try {
                    // paramTypes must match the declared parameter types exactly; an empty vararg
                    // looks up the no-argument overload.
                    clazz.getDeclaredMethod(name, *paramTypes)
                } catch (e: NoSuchMethodException) {
                    null
                }
            } catch (error: Throwable) {
                CrashShieldHandler.handleThrowable(CountrySettingsItem::class.java, error)
                null
            }
        }

        /**
         * getMethod sees only public methods, including those inherited from superclasses and
         * interfaces; the guard and null handling match getDeclaredMethodOrNull.
         */
        @JvmStatic
        fun getMethodOrNull(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): Method? {
            if (CrashShieldHandler.isObjectCrashing(CountrySettingsItem::class.java)) return null
            return try {
                try {
                    clazz.getMethod(name, *paramTypes)
                } catch (e: NoSuchMethodException) {
                    null
                }
            } catch (error: Throwable) {
                CrashShieldHandler.handleThrowable(CountrySettingsItem::class.java, error)
                null
            }
        }

        /**
         * Reads the string stored at index in the table and leaves the choice of Identifier to
         * Identifier.guessByFirstCharacter.
         */
        @JvmStatic
        fun IdentifierTable.readLanguageTag(index: Int): Identifier =
            Identifier.guessByFirstCharacter(getString(index))

        /**
         * Calls method on target with args; clazz only serves to check the target's type. Access
         * failures and exceptions thrown inside the invoked method both return null without a
         * report, so callers can't tell them apart from a method that returned null.
         */
        @JvmStatic
        fun invokeMethodSafely(method: Method, clazz: Class<*>, target: Any?, vararg args: Any?): Any? {
            if (CrashShieldHandler.isObjectCrashing(CountrySettingsItem::class.java)) return null
            return try {
                // A target of the wrong class fails the cast and is reported through CrashShieldHandler.
                // A null target is passed through unchanged, as static methods need.
                val safeTarget = if (target != null) clazz.cast(target) else target
                try {
                    // For an instance method, a null target makes invoke throw
                    // NullPointerException, and a wrong argument count or type throws
                    // IllegalArgumentException; both reach the outer catch and are reported.
                    method.invoke(safeTarget, *args)
                } catch (e: IllegalAccessException) {
                    null
                } catch (e: InvocationTargetException) {
                    null
                }
            } catch (error: Throwable) {
                CrashShieldHandler.handleThrowable(CountrySettingsItem::class.java, error)
                null
            }
        }

        /**
         * Resolves a serializer for clazz in three tiers: a generated serializer built with
         * typeArgs, then a built-in one, then the module's contextual one or polymorphism for
         * interfaces. Returns null when no tier applies.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun findSerializerForClass(
            serializers: SerializersModule,
            clazz: Class<*>,
            typeArgs: List<KSerializer<Any?>>
        ): KSerializer<Any>? {
            // The unchecked cast only retypes the Class so the internal kotlinx.serialization
            // helpers accept it; nothing is checked at runtime.
            val typedClass = clazz as Class<Any>
            val argsArray = typeArgs.toTypedArray()
            // An internal kotlinx.serialization helper, which is why the file-level suppressions
            // and opt-ins are present; it yields null when no generated serializer is found for
            // the class.
            val constructed = typedClass.constructSerializerForGivenTypeArgs(*argsArray)
            if (constructed != null) {
                return constructed
            }
            val kClass = typedClass.kotlin
            // When no built-in serializer exists, a contextual one from the module is used; failing
            // that, only interfaces still get one, polymorphic over the interface.
            val builtin = kClass.builtinSerializerOrNull()
            if (builtin == null) {
                // Without a contextual serializer, only interfaces fall back to polymorphism.
                val contextual = serializers.getContextual(kClass, typeArgs)
                if (contextual != null) {
                    return contextual
                }
                // The check uses the Java class, so an abstract class without any serializer still
                // gets null here.
                if (typedClass.isInterface) {
                    return PolymorphicSerializer(typedClass.kotlin)
                }
                return null
            }
            return builtin
        }

        /**
         * Turns a Java reflection Type into a serializer by recursing into component and argument
         * types. With forceNullable false, any unresolvable part makes the whole result null. With
         * forceNullable true, element lookups go through serializers.serializer(Type), which
         * throws instead of returning null. Example: List<String> arrives as a ParameterizedType,
         * String resolves through the Class branch, and ListSerializer wraps it.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createSerializerForType(
            serializers: SerializersModule,
            type: Type,
            forceNullable: Boolean
        ): KSerializer<Any>? {
            return when (type) {
                is GenericArrayType -> {
                    // A wildcard component such as "? extends Foo" is replaced by its first upper
                    // bound before lookup.
                    var componentType = type.genericComponentType
                    if (componentType is WildcardType) {
                        componentType = componentType.upperBounds.first()
                    }
                    val elementSerializer = if (forceNullable) {
                        serializers.serializer(componentType)
                    } else {
                        createSerializerForType(serializers, componentType, false) ?: return null
                    }
                    // The array's element KClass comes from the raw class of a parameterized
                    // component; component kinds that aren't handled throw IllegalStateException.
                    val kClass = when (componentType) {
                        is ParameterizedType -> (componentType.rawType as Class<*>).kotlin
                        is KClass<*> -> componentType
                        else -> throw IllegalStateException("unsupported type in GenericArray: ${componentType::class}")
                    } as KClass<Any>
                    ArraySerializer(kClass, elementSerializer) as KSerializer<Any>
                }

                is Class<*> -> {
                    // Object arrays get an ArraySerializer over their component; primitive arrays
                    // such as int[], and every non-array class, go to the class lookup.
                    if (type.isArray && !type.componentType.isPrimitive) {
                        val componentType = type.componentType
                        val elementSerializer = if (forceNullable) {
                            serializers.serializer(componentType)
                        } else {
                            createSerializerForType(serializers, componentType, false) ?: return null
                        }
                        ArraySerializer(componentType.kotlin as KClass<Any>, elementSerializer) as KSerializer<Any>
                    } else {
                        findSerializerForClass(serializers, type, emptyList())
                    }
                }

                is ParameterizedType -> {
                    val rawClass = type.rawType as Class<*>
                    val typeArguments = type.actualTypeArguments
                    // Type arguments are resolved first. With forceNullable false, one
                    // unresolvable argument exits the whole call with null through the non-local
                    // return, which works because map is inline.
                    val argSerializers: List<KSerializer<Any>> = if (!forceNullable) {
                        typeArguments.map { createSerializerForType(serializers, it, false) ?: return null }
                    } else {
                        typeArguments.map { serializers.serializer(it) }
                    }
                    when {
                        // Checks run in order and use isAssignableFrom, so any Set implementation
                        // becomes a SetSerializer and any other Collection a ListSerializer; the
                        // first match wins. Each index access assumes the type supplies that many
                        // arguments, e.g. Map<K, V> supplies two and Triple three.
                        Set::class.java.isAssignableFrom(rawClass) ->
                            SetSerializer(argSerializers[0]) as KSerializer<Any>

                        List::class.java.isAssignableFrom(rawClass) || Collection::class.java.isAssignableFrom(rawClass) ->
                            ListSerializer(argSerializers[0]) as KSerializer<Any>

                        Map::class.java.isAssignableFrom(rawClass) ->
                            MapSerializer(argSerializers[0], argSerializers[1]) as KSerializer<Any>

                        Map.Entry::class.java.isAssignableFrom(rawClass) ->
                            MapEntrySerializer(argSerializers[0], argSerializers[1]) as KSerializer<Any>

                        Pair::class.java.isAssignableFrom(rawClass) ->
                            PairSerializer(argSerializers[0], argSerializers[1]) as KSerializer<Any>

                        Triple::class.java.isAssignableFrom(rawClass) ->
                            TripleSerializer(argSerializers[0], argSerializers[1], argSerializers[2]) as KSerializer<Any>

                        else -> findSerializerForClass(
                            serializers,
                            rawClass,
                            argSerializers.map { it as KSerializer<Any?> }
                        )
                    }
                }

                is WildcardType -> createSerializerForType(serializers, type.upperBounds.first(), true)

                else -> throw IllegalArgumentException(
                    "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, " +
                            "but actual argument $type has type ${type::class}"
                )
            }
        }

        /**
         * Picks the path by API level: 35 and up and 30 and up each go through WindowApiCompat,
         * and older versions edit the decor view's systemUiVisibility bits. A light status bar
         * means dark icons drawn over a light bar.
         */
        @JvmStatic
        fun setLightStatusBar(target: Window, isLightStatusBar: Boolean) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                    WindowApiCompat.applyOnApi35(target, isLightStatusBar)
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    WindowApiCompat.applyOnApi30(target, isLightStatusBar)
                }

                else -> {
                    // Only the light-status-bar bit is set or cleared; every other flag already in
                    // current is kept.
                    val decorView = target.decorView
                    val current = decorView.systemUiVisibility
                    val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    val updated = if (isLightStatusBar) {
                        current or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        // inv() builds a mask with all bits set except the light flag, so the and
                        // clears only that bit.
                        current and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                    decorView.systemUiVisibility = updated
                }
            }
        }

        /**
         * Lower-cases only ASCII A to Z and leaves every other character unchanged, so the result
         * doesn't depend on locale. When no uppercase ASCII letter exists, the same String
         * instance is returned and nothing is copied.
         */
        @JvmStatic
        fun toLowerAscii(input: String): String {
            val idx = input.indexOfFirst { it in 'A'..'Z' }
            if (idx == -1) return input

            val chars = input.toCharArray()
            // Scanning starts at the first uppercase index, because no earlier character needs a
            // change.
            for (i in idx until chars.size) {
                // ASCII upper- and lower-case letters differ only in bit 0x20, so xor turns 'A'
                // (0x41) into 'a' (0x61).
                if (chars[i] in 'A'..'Z') chars[i] = (chars[i].code xor 0x20).toChar()
            }
            return String(chars)
        }

        /**
         * Mirror of toLowerAscii: it finds the first lowercase ASCII letter, returns the input
         * unchanged if there is none, and otherwise flips bit 0x20 from that index on, e.g. 'q'
         * (0x71) becomes 'Q' (0x51).
         */
        @JvmStatic
        fun toUpperAscii(input: String): String {
            val idx = input.indexOfFirst { it in 'a'..'z' }
            if (idx == -1) return input

            val chars = input.toCharArray()
            for (i in idx until chars.size) {
                if (chars[i] in 'a'..'z') chars[i] = (chars[i].code xor 0x20).toChar()
            }
            return String(chars)
        }

        /**
         * Returns a new CopyOnWriteArrayList that holds the same element references, and an empty
         * list for null input. Iterating a CopyOnWriteArrayList walks a snapshot, so concurrent
         * writes to other during the copy neither throw nor appear in it.
         */
        @JvmStatic
        fun copyOfList(other: CopyOnWriteArrayList<Any>?): CopyOnWriteArrayList<Any> {
            val copy = ArrayList<Any>()
            if (other != null) {
                for (item in other) {
                    copy.add(item)
                }
            }
            return CopyOnWriteArrayList(copy)
        }

        /**
         * Returns the cached renderer when one exists. Otherwise it checks availability, creates a
         * renderer, may preload native code, falls back to the other renderer on a link error, and
         * initializes it with the module's resources. A nonzero status throws
         * PlayServicesUnavailableException, and each RemoteException is wrapped in
         * RemoteCallException.
         */
        @JvmStatic
        @Throws(PlayServicesUnavailableException::class)
        fun initializeMapsRenderer(context: Context): CreatorProxy {
            Preconditions.checkNotNull(context)
            val preferredRenderer = null
            Log.d("t", "preferredRenderer: $preferredRenderer")
            // This early return skips initialize as well, so a renderer goes through initialize
            // only on the call that created it.
            mapsRenderer?.let { return it }

            // Only a status of 0 lets creation go on; any other value is carried in the thrown
            // exception.
            val status = PlayServicesAvailability.statusFor(13400000, context)
            if (status != 0) {
                throw PlayServicesUnavailableException(status)
            }
            // Index 0 selects the core module id in getMapsModuleContext; the creator is stored in
            // mapsRenderer right away, before any remote call.
            val creator = createRendererDynamically(0, context)
            mapsRenderer = creator
            val rendererType = try {
                creator.getRendererType()
            } catch (e: RemoteException) {
                throw RemoteCallException(e)
            }
            val packageName = context.packageName
            // Native code is preloaded only when the creator reports renderer type 2 and the app's
            // package isn't the single excluded package name.
            if (rendererType == 2 && packageName != "com.google.android.apps.photos") {
                Log.d("t", "early loading native code")
                try {
                    // getMapsModuleContext returns the cached mapsContext here, because
                    // createRendererDynamically has already filled it.
                    creator.preloadNativeLibraries(ObjectHandle(getMapsModuleContext(0, context)))
                } catch (e: UnsatisfiedLinkError) {
                    Log.w(
                        "t",
                        "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead."
                    )
                    // Clearing mapsContext makes getMapsModuleContext load again, this time with
                    // renderer 1, which selects the legacy module id.
                    mapsContext = null
                    mapsRenderer = createRendererDynamically(1, context)
                } catch (e: RemoteException) {
                    throw RemoteCallException(e)
                }
            } else {
                Log.d("t", "not early loading native code")
            }
            // Non-null at this point: it holds either the creator stored above or the legacy one
            // set in the catch.
            val renderer = mapsRenderer!!
            try {
                // Reads the cached module context, so after a fallback these are the legacy
                // module's resources.
                val resources = getMapsModuleContext(0, context).resources
                renderer.initialize(ObjectHandle(resources), 19020000)
            } catch (e: RemoteException) {
                throw RemoteCallException(e)
            }
            return renderer
        }

        /**
         * Loads and caches the maps module context. Once mapsContext is set, renderer is ignored
         * and the cached context is returned, which is why the legacy fallback clears it first.
         * Load order is the module chosen by renderer (1 for legacy, anything else for core), then
         * the maps_dynamite module, then the com.google.android.gms package context. If all of
         * them fail, null is cached and a RuntimeException is thrown.
         */
        @JvmStatic
        fun getMapsModuleContext(renderer: Int, context: Context): Context {
            mapsContext?.let { return it }

            val moduleId = if (renderer == 1) "com.google.android.gms.maps_legacy_dynamite" else "com.google.android.gms.maps_core_dynamite"
            val contextToUse = try {
                val container = DynamicModule.load(context, DynamicModule.DEFAULT_POLICY, moduleId)
                container.moduleContext
            } catch (error: Exception) {
                // After a specific module fails to load, the maps_dynamite module is tried before
                // dynamic loading is abandoned.
                if (moduleId != "com.google.android.gms.maps_dynamite") {
                    try {
                        Log.d("t", "Attempting to load maps_dynamite again.")
                        DynamicModule.load(context, DynamicModule.DEFAULT_POLICY, "com.google.android.gms.maps_dynamite").moduleContext
                    } catch (retryError: Exception) {
                        Log.e("t", "Failed to load maps module, use pre-Chimera", retryError)
                        try {
                            val allow = 3
                            // A missing package yields null instead of an exception, and the null
                            // check at the end turns that into the thrown error.
                            context.createPackageContext("com.google.android.gms", allow)
                        } catch (e: PackageManager.NameNotFoundException) {
                            null
                        }
                    }
                } else {
                    Log.e("t", "Failed to load maps module, use pre-Chimera", error)
                    try {
                        val allow = 3
                        context.createPackageContext("com.google.android.gms", allow)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                }
            }

            // Null is cached as well; a later call with a null cache skips the early return and
            // tries every load again.
            mapsContext = contextToUse
            return contextToUse ?: throw RuntimeException("Unable to load maps module, maps container context is null")
        }

        /**
         * Loads the creator implementation class through the module context's class loader and
         * instantiates it with its no-argument constructor. Class-loading and construction
         * failures become IllegalStateException naming the class. queryLocalInterface hands back
         * an existing local CreatorProxy when the binder offers one; otherwise a new proxy wraps
         * the binder with the interface descriptor.
         */
        @JvmStatic
        fun createRendererDynamically(renderer: Int, context: Context): CreatorProxy {
            Log.i("t", "Making Creator dynamically")
            val moduleContext = getMapsModuleContext(renderer, context)
            val classLoader = moduleContext.classLoader
            val creatorImpl = try {
                Preconditions.checkNotNull(classLoader)
                val creatorClass = classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl")
                try {
                    creatorClass.newInstance()
                } catch (e: InstantiationException) {
                    throw IllegalStateException("Unable to instantiate the dynamic class " + creatorClass.name, e)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException("Unable to call the default constructor of " + creatorClass.name, e)
                }
            } catch (e: ClassNotFoundException) {
                throw IllegalStateException("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl", e)
            }
            val binder = creatorImpl as IBinder?
                ?: throw RuntimeException("Unable to load maps module, IBinder for com.google.android.gms.maps.internal.CreatorImpl is null")
            val iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
            return if (iInterface is CreatorProxy) iInterface else CreatorProxy(binder, "com.google.android.gms.maps.internal.ICreator")
        }

        /**
         * Compares strings ignoring case for ASCII letters only; any other characters that differ
         * make the strings unequal, with no locale or Unicode case folding. Strings of different
         * lengths are unequal without any scan.
         */
        @JvmStatic
        fun equalsIgnoreCaseAscii(left: String, right: String): Boolean {
            if (left === right) return true
            val size = left.length
            if (size != right.length) return false
            for (i in 0 until size) {
                val toUpper = left[i]
                val toLower = right[i]
                if (toUpper != toLower) {
                    // Fold to lower case and rebase on 'a'; only letters a..z may still match.
                    val lower = ((toUpper.code or 0x20) - 'a'.code).toChar()
                    // Example: 'Q' (0x51) or 0x20 is 0x71, minus 'a' (0x61) is 16, which is below
                    // 26, and 'q' also gives 16, so they match. '[' (0x5B) gives 0x7B minus 0x61 =
                    // 26 and fails. Characters that fold below 'a' wrap around in toChar to large
                    // values, so they fail too.
                    if (lower >= '\u001a' || lower != ((toLower.code or 0x20) - 'a'.code).toChar()) return false
                }
            }
            return true
        }

        /**
         * A recycled bitmap fails the check with IllegalStateException. Otherwise
         * allocationByteCount gives the allocated size, which can exceed width times height times
         * bytes per pixel when the buffer is reused; only if that call throws is the size
         * estimated from the dimensions.
         */
        @JvmStatic
        fun getBitmapByteSize(bitmap: Bitmap): Int {
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // Example: a 100x50 RGB_565 bitmap gives 100 * 50 * 2 = 10000 bytes; configs not
                // listed, such as ARGB_8888 or a null config, count 4 bytes per pixel.
                bitmap.height * bitmap.width * when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
            }
        }

        /**
         * Builds a QualifiedName from the class name at index, together with the table's
         * local-class flag for the same index.
         */
        @JvmStatic
        fun IdentifierTable.readIdentifier(index: Int): QualifiedName =
            QualifiedNames.fromString(qualifiedClassName(index), isLocalClassName(index))

        /**
         * One-argument Class.forName initializes the class, which runs its static initializers,
         * and uses the caller's class loader. A missing class gives null without a report; linkage
         * or initializer errors are reported and then give null.
         */
        @JvmStatic
        fun loadClassOrNull(name: String): Class<*>? {
            if (CrashShieldHandler.isObjectCrashing(CountrySettingsItem::class.java)) return null
            return try {
                try {
                    Class.forName(name)
                } catch (e: ClassNotFoundException) {
                    null
                }
            } catch (error: Throwable) {
                CrashShieldHandler.handleThrowable(CountrySettingsItem::class.java, error)
                null
            }
        }

        /**
         * const vals are inlined into the code that uses them, so changing one takes effect only
         * where callers are recompiled.
         */
        const val ZERO_E = 0

        @JvmField
        var rendererLoaded = false

        const val ZERO_A = 0

        const val ZERO_D = 0

        /**
         * Probes for android.app.Application without initializing it; the null loader means the
         * bootstrap loader, so the class counts only if the boot class path has it. Only Exception
         * is caught, so an Error thrown while loading propagates.
         */
        @JvmStatic
        fun hasAndroidApplication(): Boolean {
            return try {
                Class.forName("android.app.Application", false, null)
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Module context cache shared by getMapsModuleContext, initializeMapsRenderer and the
         * legacy fallback; it can also hold null after a failed load.
         */
        @JvmField
        var mapsContext: Context? = null

        /**
         * Creator cache: once set, initializeMapsRenderer returns it at once, and the legacy
         * fallback replaces it.
         */
        @JvmField
        var mapsRenderer: CreatorProxy? = null

        const val ZERO_F = 0

        const val ZERO_G = 0

        /**
         * Reduces a reflection Type to a Class: List<String> gives List, and "? extends Number"
         * gives Number through its first upper bound. Kinds not listed, such as type variables,
         * throw IllegalArgumentException.
         */
        @JvmStatic
        fun getRawClass(type: Type): Class<*> {
            return when (type) {
                is Class<*> -> type
                is ParameterizedType -> getRawClass(type.rawType)
                is WildcardType -> getRawClass(type.upperBounds.first())
                is GenericArrayType -> getRawClass(type.genericComponentType)
                else -> throw IllegalArgumentException(
                    "type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, " +
                            "but actual argument $type has type ${type::class}"
                )
            }
        }
    }
}

/**
 * A null Padding falls back to Padding() with whatever defaults it has. Each number is read as dp,
 * and left and right map to start and end, so they swap places in right-to-left layouts.
 */
fun Padding?.toPaddingValues(): PaddingValues {
    val padding = this ?: Padding()
    return PaddingValues(
        start = padding.left.dp,
        top = padding.top.dp,
        end = padding.right.dp,
        bottom = padding.bottom.dp
    )
}

/**
 * Shows the wishlist and share actions side by side. Each one appears only when its hide flag is
 * exactly false, so a null flag hides it just as true does. The wishlist button also needs a
 * non-null product, while the share icon appears without one and passes the null product to its
 * callback.
 */
@Composable
fun renderProductInfoBar(
    attributes: VProductInfoBar,
    product: ProductState?,
    onAddToWishlistClicked: (product: ProductState) -> Unit,
    onShareUrlClicked: (product: ProductState?) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (attributes.hideWishlistButton == false) {
            product?.let {
                WishlistButton(
                    product = it,
                    theme = null,
                    onAddToWishlistClicked = onAddToWishlistClicked
                )
            }
        }
        if (attributes.hideProductButtons == false) {
            Icon(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable {
                        onShareUrlClicked(product)
                    }
            )
        }
    }
}

/**
 * Applies contentPadding as outer padding, with start and end resolved for the current layout
 * direction. It draws separator once above the rows, then calls onClick as the composable content
 * for each row along with its index. The Column isn't lazy, so every row is composed at once.
 */
@Composable
fun <T> renderListRows(
    modifier: Modifier,
    rows: List<List<T>>,
    contentPadding: PaddingValues,
    enabled: Boolean,
    onClick: @Composable (Int, List<T>) -> Unit,
    separator: @Composable () -> Unit
) {
    if (enabled) {
        Column(
            modifier = modifier.padding(
                start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                top = contentPadding.calculateTopPadding(),
                end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
                bottom = contentPadding.calculateBottomPadding()
            )
        ) {
            separator()
            rows.forEachIndexed { index, item -> onClick(index, item) }
        }
    } else {
        Column(
            modifier = modifier.padding(
                start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                top = contentPadding.calculateTopPadding(),
                end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
                bottom = contentPadding.calculateBottomPadding()
            )
        ) {
            separator()
            rows.forEachIndexed { index, item -> onClick(index, item) }
        }
    }
}

/**
 * Draws one inactive dot per page and overlays a separate active dot aligned at the start, shifted
 * by offset. Each page moves the active dot by indicatorLength + spacing, times the fractional
 * page position, so it slides during swipes. Example: 8dp length, 4dp spacing, page 1 at offset
 * 0.5 gives 12 * 1.5 = 18dp, converted to pixels.
 */
@Composable
fun renderPagerIndicatorLine(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    activeColor: ComposeColor,
    inactiveColor: ComposeColor,
    indicatorLength: Dp = 8.dp,
    indicatorThickness: Dp = indicatorLength,
    spacing: Dp,
    shape: Shape = CircleShape,
    cornerRadius: Float?
) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A cornerRadius of exactly 0 keeps shape; null or any other value becomes a
            // RoundedCornerShape of that radius, with null counting as 0dp. The active dot always
            // uses shape.
            val dotModifier = Modifier
                .size(indicatorLength, indicatorThickness)
                .background(
                    inactiveColor,
                    if (cornerRadius == 0f) shape else RoundedCornerShape((cornerRadius ?: 0f).dp)
                )
            repeat(pagerState.pageCount) {
                Box(modifier = dotModifier)
            }
        }
        Box(
            modifier = Modifier
                .offset {
                    // The position is read inside the offset lambda, during placement, so page
                    // scrolling moves the dot without recomposing this function.
                    val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
                    IntOffset(((indicatorLength + spacing).toPx() * position).roundToInt(), 0)
                }
                .size(indicatorLength, indicatorThickness)
                .background(activeColor, shape)
        )
    }
}

/**
 * Vertical counterpart of renderPagerIndicatorLine: dots stack in a centered Column, each
 * indicatorThickness wide and indicatorLength tall, and the active dot moves down by
 * (indicatorLength + spacing) per page, including fractional offsets.
 */
@Composable
fun renderPagerIndicatorDots(
    pagerState: PagerState,
    modifier: Modifier,
    activeColor: ComposeColor,
    inactiveColor: ComposeColor,
    indicatorLength: Dp,
    indicatorThickness: Dp,
    spacing: Dp,
    shape: Shape = CircleShape
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        Column(
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val dotModifier = Modifier
                .size(indicatorThickness, indicatorLength)
                .background(inactiveColor, shape)
            repeat(pagerState.pageCount) {
                Box(modifier = dotModifier)
            }
        }
        Box(
            modifier = Modifier
                .offset {
                    val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
                    IntOffset(0, ((indicatorLength + spacing).toPx() * position).roundToInt())
                }
                .size(indicatorThickness, indicatorLength)
                .background(activeColor, shape)
        )
    }
}

/**
 * Fills the screen with a fixed #000000 background and the wishlist theme's list padding with its
 * top forced to 0; a null theme, list or padding passes null to themePadding. Everything else goes
 * to ProductGrid with the WISHLIST origin and the wishlist cell options from the config.
 */
@Composable
fun renderWishlistProductCard(
    vennConfig: VennConfig,
    state: WishlistUiState,
    productCardOrientation: ProductCardOrientation,
    theme: WishlistTheme?,
    style: VennStyles,
    onProductClicked: (Product) -> Unit,
    onAddToBasketClicked: (Product) -> Unit,
    onAddToWishlistClicked: (Product) -> Unit,
    onSubscribeToRestockNotification: (Product) -> Unit,
    onQuantityUpdated: (Product, Int) -> Unit,
    onOpenButtonLinkerClicked: (Product) -> Unit,
    onNumberPickerClicked: (Product) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .hexBackground("#000000", RectangleShape)
            .themePadding(theme?.list?.padding?.copy(top = 0))
    ) {
        val pagingFlow = state.pagingFlow
        // Paging items are collected only when the state has a paging flow; otherwise ProductGrid
        // receives null and works from state.products.
        val pagingItems = if (pagingFlow == null) null else pagingFlow.collectAsLazyPagingItems()
        val wishlist = vennConfig.config.productCellOptionsConfiguration.wishlist

        ProductGrid(
            products = state.products,
            screenOrigin = ScreenOrigin.WISHLIST,
            pagingItems = pagingItems,
            header = null,
            productCardOrientation = productCardOrientation,
            style = style,
            productCellOptions = wishlist,
            onProductClicked = onProductClicked,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            onSubscribeToRestockNotification = onSubscribeToRestockNotification,
            onQuantityUpdated = onQuantityUpdated,
            emptyContent = { EmptyWishlist() },
            onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
            onNumberPickerClicked = onNumberPickerClicked
        )
    }
}

/**
 * Lays out a horizontal cell with the image on the left and a text column on the right. The row
 * height is the theme's image height or 160dp, and the image width uses the same theme value or
 * 120dp, so with no theme the image is 120dp wide inside a 160dp-high row.
 */
@Composable
fun renderProductCellDetails(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isProductFeaturedRecommended: Boolean,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    // Two optional lines come from metaFields by exact key; the first match is used, and an absent
    // key shows nothing.
    val leadingTitle = state.metaFields.find { it.key == "product-charity-key-title" }?.value
    val userBidTime = state.metaFields.find { it.key == "user-bid-time" }?.value

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height((theme?.image?.height ?: 160).dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val imageHeight = theme?.image?.height ?: 120
        // The image receives options with the basket and quantity controls turned off, so those
        // controls appear only in the bottom row, governed by the original options.
        ProductCellImage(
            modifier = Modifier
                .width(imageHeight.dp)
                .wrapContentHeight(),
            state = state,
            options = options.copy(isAddToBasketEnabled = false, isQuantityPickerEnabled = false),
            theme = theme,
            screenOrigin = screenOrigin,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked
        )

        Column(modifier = Modifier.fillMaxSize()) {
            leadingTitle?.let {
                ThemedLabel(text = leadingTitle, labelTheme = theme?.attributeDescription, isHtml = false)
            }

            brandRow(
                productState = state,
                options = options,
                theme = theme,
                isProductFeaturedRecommended = isProductFeaturedRecommended,
                onAddToWishlistClicked = onAddToWishlistClicked
            )
            nameRow(state, theme)
            variationRow(state, theme, options)
            userBidTime?.let {
                ThemedLabel(text = userBidTime, labelTheme = theme?.attributeDescription, isHtml = false)
            }

            // The note is cut to a single line, ending in an ellipsis when it is longer.
            state.note?.let {
                ThemedLabel(
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    text = it,
                    labelTheme = theme?.attributeDescription,
                    isHtml = false
                )
            }

            // The weighted spacer takes up the remaining height, which pushes the price and
            // controls to the bottom of the fixed-height row.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                priceRow(Modifier, state, theme)
                if (options.isQuantityPickerEnabled) {
                    quantityPicker(
                        product = state,
                        qtyType = theme,
                        onCountAmountUpdated = onQuantityUpdated,
                        onNumberPickerClicked = onNumberPickerClicked
                    )
                }
                if (options.isAddToBasketEnabled) {
                    AddToBasketButton(
                        productState = state,
                        theme = theme,
                        onAddToBasketClicked = onAddToBasketClicked
                    )
                }
            }
        }
    }
}

/**
 * Lazy vertical grid with grid.columnCount columns, or 1 without a theme; GridCells.Fixed requires
 * a positive count. Each item renders through ListGridItem with the header label theme, the list
 * theme and the footer separator theme, and trailing serves as the secondary click.
 */
@Composable
fun renderListGrid(
    modifier: Modifier,
    itemModifier: Modifier = Modifier,
    items: List<Any>,
    grid: ListTheme?,
    header: LabelTheme?,
    onClick: (Any) -> Any,
    footer: ListSeparatorTheme?,
    trailing: (Any) -> Any
) {
    val columnCount = grid?.columnCount ?: 1

    renderScrollableColumn(
        columns = GridCells.Fixed(columnCount),
        modifier = modifier
    ) {
        this.items(items.size) { index ->
            ListGridItem(
                modifier = itemModifier,
                item = items[index],
                labelTheme = header,
                listTheme = grid,
                separatorTheme = footer,
                onClick = onClick,
                onSecondaryClick = trailing
            )
        }
    }
}

/**
 * Emits up to two elements, a spacer of cellSpacing dp and then a separator. Each one is skipped
 * when its theme value is null, and a null grid emits nothing. cellSpacing is converted with
 * toInt, so a fractional value such as 7.9 becomes 7dp.
 */
@Composable
fun renderListSpacing(
    grid: ListTheme?
) {
    grid?.cellSpacing?.let { spacing ->
        Spacer(modifier = Modifier.height(spacing.toInt().dp))
    }

    grid?.separator?.let { theme ->
        ListSeparator(theme = theme)
    }
}

/**
 * Draws numStories equal tracks: bars before currentPage are full, the current bar fills to
 * progress, and later bars stay empty. progress survives recomposition through remember. Both
 * effects restart when their keys change, which cancels a running animation, so
 * onProgressCompleted fires only after an animation runs to its end.
 */
@Composable
fun renderStoryProgressBars(
    numStories: Int,
    currentPage: Int,
    theme: StoryProgressTheme,
    useAnimation: Boolean,
    hideOnLastStep: Boolean,
    progressDuration: Long,
    onProgressCompleted: () -> Unit,
) {
    val progress = remember { Animatable(0f) }

    LaunchedEffect(currentPage, progressDuration) {
        // The reset happens only for a positive duration, so with a duration of 0 or less the bar
        // keeps its last value when the page changes.
        if (progressDuration > 0) progress.snapTo(0f)
    }
    LaunchedEffect(useAnimation, currentPage, progressDuration) {
        // A currentPage at or beyond numStories starts no animation, so no completion is signalled
        // past the last story.
        if (useAnimation && currentPage < numStories) {
            // Animates linearly from the current value up to 1 over progressDuration milliseconds,
            // then reports completion to the caller.
            progress.animateTo(1f, tween(durationMillis = progressDuration.toInt(), easing = LinearEasing))
            onProgressCompleted()
        }
    }

    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 0.dp)
            .fillMaxWidth()
            .let { if (hideOnLastStep) it.requiredHeight(0.dp) else it.height(48.dp) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (index in 0 until numStories) {
            val trackColor = if (hideOnLastStep) {
                ComposeColor.Transparent
            } else {
                // Color.parseColor throws IllegalArgumentException for a malformed color, so theme
                // colors must be valid strings such as #RRGGBB.
                ComposeColor(Color.parseColor(theme.backgroundColor)).copy(alpha = theme.backgroundOpacity)
            }
            Row(
                modifier = Modifier
                    .height(2.dp)
                    .clip(RoundedCornerShape(50))
                    .background(trackColor, RectangleShape)
                    .weight(1f / numStories)
            ) {
                val fillColor = if (hideOnLastStep) ComposeColor.Transparent else ComposeColor(Color.parseColor(theme.progressColor))
                var progressModifier: Modifier = Modifier
                    .background(fillColor, RectangleShape)
                    .fillMaxHeight()
                // Example with currentPage 2 of 4 stories: indexes 0 and 1 are full, index 2 fills
                // to progress.value, and index 3 gets no width, so its empty box draws nothing.
                if (index == currentPage) {
                    progressModifier = progressModifier.fillMaxWidth(progress.value)
                } else if (index in 0..currentPage) {
                    progressModifier = progressModifier.fillMaxWidth()
                }
                Box(modifier = progressModifier) {}
            }
            if (index != numStories - 1) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}

/**
 * Thin wrapper over LazyHorizontalGrid that fixes reverseLayout to false and passes every other
 * argument through; the default state and overscroll effect are remembered per call site.
 */
@Composable
fun renderHorizontalScrollRow(
    rows: GridCells,
    modifier: Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyGridScope.() -> Unit
) {
    LazyHorizontalGrid(
        rows = rows,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = false,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = overscrollEffect,
        content = content
    )
}

/**
 * Thin wrapper over LazyVerticalGrid that fixes reverseLayout to false and passes the rest
 * through; renderListGrid and renderVerticalScrollColumn both build on it.
 */
@Composable
fun renderScrollableColumn(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyGridScope.() -> Unit
) {
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = false,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = overscrollEffect,
        content = content
    )
}

/**
 * Same as renderScrollableColumn, except the caller must pass the state and both arrangements, and
 * the overscroll effect is always a fresh remembered one.
 */
@Composable
fun renderVerticalScrollColumn(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit
) {
    renderScrollableColumn(
        columns = columns,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = rememberOverscrollEffect(),
        content = content
    )
}

@Composable
fun renderProductPage(
    viewModel: ProductPageViewModel = viewModel(),
    pageId: String,
    buttonLinker: (String) -> Unit,
    onShareUrlClicked: (String) -> Unit,
    goToRestockNotification: (String) -> Unit,
    goToQuickAdd: (String) -> Unit,
    goToProduct: (String) -> Unit,
    goToMediaGallery: NavigationCallback,
    goToWebView: NavigationCallback,
    goToShop: () -> Unit,
    goToSearch: (String) -> Unit,
    goToCheckout: (String) -> Unit,
    goToInstagramPost: (String) -> Unit,
    goToProductList: (String) -> Unit,
    goToBlogPost: (String) -> Unit,
    onNumberPickerClicked: (String) -> Unit
) {
    // Keyed on Unit, so loadPage runs once when this composable enters composition; a later pageId
    // change with the same view model doesn't reload.
    LaunchedEffect(Unit) {
        viewModel.loadPage(pageId)
    }

    // Config and uiState come from the same view model that ProductPageContent receives, and every
    // navigation callback passes straight through.
    VennScreen(
        vennConfig = viewModel.vennConfig,
        uiState = viewModel.uiState,
        content = {
            ProductPageContent(
                viewModel = viewModel,
                goToProduct = goToProduct,
                goToRestockNotification = goToRestockNotification,
                goToQuickAdd = goToQuickAdd,
                goToMediaGallery = goToMediaGallery,
                buttonLinker = buttonLinker,
                goToWebView = goToWebView,
                onShareUrlClicked = onShareUrlClicked,
                goToShop = goToShop,
                goToSearch = goToSearch,
                goToCheckout = goToCheckout,
                goToInstagramPost = goToInstagramPost,
                goToProductList = goToProductList,
                goToBlogPost = goToBlogPost,
                onNumberPickerClicked = onNumberPickerClicked
            )
        }
    )
}

/**
 * Aligns the labels according to attributes.textAlignment, with values not listed aligning to the
 * start. With a stock problem only a sold-out label is shown, using the config override string
 * when one is set and a string resource otherwise. Otherwise the price is shown, and for a
 * variation on sale the original price, plus an optional discount caption and percentage, follows
 * it.
 */
@Composable
fun renderProductPriceLabels(
    modifier: Modifier,
    attributes: VProductInfoBar,
    product: ProductState?,
    priceCurrencyHandler: PriceCurrencyHandler,
    currencyUtils: CurrencyUtils,
    productVariation: ProductVariationState?,
    purchaseSuccess: Boolean,
    hasStockProblem: Boolean = false
) {

    val horizontalArrangement = when (attributes.textAlignment) {
        ConfigAlignment.CENTER -> Arrangement.Center
        ConfigAlignment.END -> Arrangement.End
        else -> Arrangement.Start
    }

    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement
    ) {
        when {
            hasStockProblem -> {
                val string = LocalInfoConfig.current.overrideString(OverrideStringKey.soldOut)
                    ?: stringResource(2131953698)
                val labelTheme = attributes.generateSoldOutLabelTheme()
                LabelText(text = string, labelTheme = labelTheme)
            }

            else -> {
                val infoConfig = LocalInfoConfig.current
                val price = priceCurrencyHandler.getPrice(product?.product, infoConfig, productVariation)
                val lowestPrice = priceCurrencyHandler.getLowestPrice(LocalInfoConfig.current, product?.product)
                val originalPrice =
                    priceCurrencyHandler.getOriginalPrice(product?.product, LocalInfoConfig.current, productVariation)
                val formattedPrice = currencyUtils.formatPrice(LocalInfoConfig.current, price, null)
                // The price goes into a format resource only when showFromPrice is on,
                // purchaseSuccess is false and the price is strictly below the lowest price; equal
                // values show the plain formatted price.
                val priceText = if (LocalVennConfig.current.config.showFromPrice && !purchaseSuccess && price < lowestPrice) {
                    stringResource(2131952593, formattedPrice)
                } else {
                    formattedPrice
                }
                ThemedLabel(
                    text = priceText,
                    labelTheme = attributes.generatePriceLabelTheme(product != null && product.isOnSale),
                    isHtml = false
                )
                if (productVariation != null && productVariation.isOnSale) {
                    val originalPriceText = currencyUtils.formatPrice(LocalInfoConfig.current, originalPrice, null)
                    val saleColor = LocalVennConfig.current.theme.saleColor
                    ThemedLabel(
                        text = originalPriceText,
                        labelTheme = attributes.generateOriginalPriceLabelTheme(saleColor?.color, true),
                        isHtml = false
                    )
                    if (attributes.displayPercentageOff) {
                        val discountLabel = stringResource(2131953532)
                        val discountColor = LocalVennConfig.current.theme.saleColor
                        ThemedLabel(
                            text = discountLabel,
                            labelTheme = attributes.generateOriginalPriceLabelTheme(discountColor?.color, false),
                            isHtml = false
                        )
                        // percentageOff receives the current and the original price, and its
                        // result fills the format resource.
                        val percentageText = stringResource(2131953533, percentageOff(price, originalPrice))
                        val percentageColor = LocalVennConfig.current.theme.saleColor
                        ThemedLabel(
                            text = percentageText,
                            labelTheme = attributes.generatePercentageOffLabelTheme(percentageColor?.color, false),
                            isHtml = false
                        )
                    }
                }
            }
        }
    }
}

/**
 * Chunks the categories into rows of columnCount, or 1 without a theme; chunked needs a positive
 * size. Example: 5 categories with 2 columns give rows of 2, 2 and 1. Rows render through
 * renderListRows on the list background, with the list padding's top forced to 8, and a
 * CategoryHeader above them when actionLabel is set.
 */
@Composable
fun renderCategoryGrid(
    modifier: Modifier = Modifier,
    list: ListTheme?,
    label: LabelTheme?,
    categories: List<Category>,
    onItemClicked: (Category) -> Unit,
    media: Boolean = true,
    actions: ListSeparatorTheme? = null,
    actionLabel: Category?
) {
    val columnCount = list?.columnCount ?: 1
    val rows = categories.chunked(columnCount)

    renderListRows(
        modifier = modifier.hexBackground(list?.backgroundColor, RectangleShape),
        rows = rows,
        contentPadding = list?.padding?.copy(top = 8).toPaddingValues(),
        enabled = media,
        onClick = { rowIndex, row ->
            CategoryRow(
                rowIndex = rowIndex,
                categories = row,
                columnCount = columnCount,
                labelTheme = label,
                listTheme = list,
                onItemClicked = onItemClicked,
                separatorTheme = actions,
                rows = rows
            )
        },
        separator = {
            actionLabel?.let { CategoryHeader(category = it) }
        }
    )
}

@Composable
fun renderProductVariantBar(
    moduleConfig: ModuleConfig,
    selectedProduct: ProductState?,
    priceCurrencyHandler: PriceCurrencyHandler,
    currencyUtils: CurrencyUtils,
    variationState: ProductVariationState?,
    customer: Customer?,
    onAddToWishlistClicked: (product: ProductState) -> Unit,
    onShareUrlClicked: (product: ProductState?) -> Unit
) {
    // The cast requires the module's attributes to be a VProductInfoBar; any other type throws
    // ClassCastException.
    val productVariantBarConfig = moduleConfig.newAttributes as VProductInfoBar
    val pricingVariation = selectedProduct?.getProductVariationStateForPricing(
        variationState,
        customer,
        LocalInfoConfig.current
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .hexBackground(productVariantBarConfig.backgroundColor?.color, RectangleShape)
            .padding(horizontal = productVariantBarConfig.padding.dp)
    ) {
        // A pricing variation with stock, or a preview product, shows prices normally; the seventh
        // argument is true only when a variation state was passed in.
        if (pricingVariation != null && (pricingVariation.maxQuantity > 0 || selectedProduct?.isPreview == true)) {
            renderProductPriceLabels(
                Modifier.weight(1f, true),
                productVariantBarConfig,
                selectedProduct,
                priceCurrencyHandler,
                currencyUtils,
                pricingVariation,
                variationState != null
            )
        } else if (variationState != null && variationState.maxQuantity == 0) {
            // A variation state with zero stock: displaySoldOut decides whether the sold-out label
            // replaces the prices.
            if (LocalVennConfig.current.config.displaySoldOut) {
                renderProductPriceLabels(
                    Modifier.weight(1f, true),
                    productVariantBarConfig,
                    selectedProduct,
                    priceCurrencyHandler,
                    currencyUtils,
                    pricingVariation,
                    true,
                    true
                )
            } else {
                renderProductPriceLabels(
                    Modifier.weight(1f, true),
                    productVariantBarConfig,
                    selectedProduct,
                    priceCurrencyHandler,
                    currencyUtils,
                    pricingVariation,
                    true,
                    false
                )
            }
        } else {
            // Every other case, e.g. no selected product, shows the sold-out label exactly when
            // displaySoldOut is set.
            renderProductPriceLabels(
                Modifier.weight(1f, true),
                productVariantBarConfig,
                selectedProduct,
                priceCurrencyHandler,
                currencyUtils,
                pricingVariation,
                false,
                LocalVennConfig.current.config.displaySoldOut
            )
        }
        // The actions follow the weighted price area in the same row, so they keep their natural
        // width at the end.
        renderProductInfoBar(productVariantBarConfig, selectedProduct, onAddToWishlistClicked, onShareUrlClicked)
    }
}
