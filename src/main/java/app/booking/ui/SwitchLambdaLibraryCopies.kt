package app.booking.ui

// Copies of library internals that the minifier merged into SwitchLambda (Compose UI's popup
// layout check, draw cache layer, node invalidation, overscroll node, click node and state node,
// Coil 1's default image OkHttp client with its disk cache, an animation progress tracker and
// motion scales, kotlin-reflect's argument slots, MoEngage's screen-tracking and push log messages
// and push payload attribute). Nothing in the project constructs these kinds; they reach the
// libraries' non-public parts, so this file stays out of the build. The branches are kept as they
// stood in `SwitchLambda.invoke`'s `when`.

import android.os.StatFs
import app.images.ImageHttpModule
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import animation.MotionScales
import animation.ProgressTracker
import argumentslots.ArgumentSlot
import coroutinescope.ComponentScope
import drawcache.CacheDrawNode
import drawcache.LayerCache
import foundation.ClickHandlerNode
import foundation.EdgeEffectOverscroll
import foundation.OverscrollConfiguration
import foundation.OverscrollLocals
import foundation.OverscrollNode
import foundation.StateNode
import jsonutil.JsonEncoder
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import modifiers.ModifierNode
import nodes.NodeUtils
import parameters.ParameterSpec
import popup.PopupLayout
import pushbase.ImageHelper
import pushbase.NotificationBuilder
import pushdata.PayloadAttribute
import pushhelper.MoEPushHelper
import pushmodel.AddOnFeatures
import pushmodel.NotificationPayload
import screentracking.ScreenNameTrackingHelper

internal object SwitchLambdaLibraryCopies {
    fun invoke(b: Any?, kind: Int): Any? {
        return when (kind) {
            3 -> (b as PopupLayout).let { popup ->
                PopupLayout.parentCoordinatesOf(popup)?.takeIf { anchorBounds -> anchorBounds.isAttached() } != null &&
                    popup.getPopupContentSize_bOM6tXw() != null
            }
            // One empty slot for each parameter spec.
            4 -> arrayOfNulls<ArgumentSlot>((b as Array<ParameterSpec>).size)
            7 -> (b as CacheDrawNode).let { thisRef ->
                var objectRef = thisRef.layerCache
                // The layer cache is created on first use and stored on the node so later calls
                // reuse it.
                if (objectRef == null) {
                    objectRef = LayerCache()
                    thisRef.layerCache = objectRef
                }
                // A graphics context is attached only when the cache has none. The cache is
                // released before the context is set.
                if (objectRef.graphicsContext == null) {
                    val graphicsContext = NodeUtils.requireOwner(thisRef).graphicsContext
                    objectRef.release()
                    objectRef.graphicsContext = graphicsContext
                }
                objectRef
            }
            10 -> {
                (b as ModifierNode).invalidateNode()
                Unit
            }
            12 -> (b as ScreenNameTrackingHelper).let { "Core_ScreenNameTrackingHelper trackScreenNames() : Tracking Screen Names " }
            20 -> MotionScales.of((b as ComponentScope).coroutineContext)
            21 -> (b as ProgressTracker).let { thisRef ->
                thisRef.lastValue = thisRef.animationState?.let { (it.valueState.value as Number).toLong() } ?: 0L
                Unit
            }
            22 -> (b as MoEPushHelper).let { "PushBase_8.3.0_MoEPushHelper isFromMoEngagePlatform() : " }
            23 -> {
                (b as ClickHandlerNode).onClick.invoke()
                true
            }
            24 -> ModifierNode.from((b as StateNode).state)
            25 -> (b as OverscrollNode).let { thisRef ->
                val configuration = NodeUtils.currentValueOf(thisRef, OverscrollLocals.localConfiguration) as OverscrollConfiguration?
                thisRef.configuration = configuration
                // The effect is rebuilt from the current configuration on every call, and a null
                // configuration clears it.
                thisRef.effect = configuration?.let {
                    EdgeEffectOverscroll(it.context, it.density, it.glowColor, it.padding)
                }
                Unit
            }
            26 -> (b as ImageHelper).let { "PushBase_8.3.0_ImageHelper getBitmapFromUrl(): Image Url is Blank" }
            27 -> "PushBase_8.3.0_NotificationBuilder addAutoDismissIfAny() : Dismiss time: " +
                (((b as NotificationBuilder).payload as NotificationPayload).addOnFeatures as AddOnFeatures).autoDismissTime
            28 -> {
                // The whole map is encoded as one JSON string and sent as a single attribute.
                val payload = JsonEncoder.encode(
                    MapSerializer(String.serializer(), String.serializer()),
                    b as Map<String, String>
                )
                listOf(PayloadAttribute("PushPayload", payload))
            }
            19 -> {
                val builder = OkHttpClient.Builder()
                val context = (b as ImageHttpModule).context
                val cacheDir = File(context.cacheDir, "image_cache")
                // The directory is created before StatFs reads its path. If StatFs cannot read it,
                // the exception is swallowed and the 10 MiB default stays.
                cacheDir.mkdirs()
                // 2% of the volume, kept between 10 MiB and 250 MiB; 10 MiB if the volume can't be read.
                var maxSize = 10485760L
                try {
                    // Example: a 64 GiB volume gives about 1.28 GiB, clamped to 250 MiB. A 256 MiB
                    // volume gives about 5.1 MiB, raised to 10 MiB.
                    val statFs = StatFs(cacheDir.absolutePath)
                    maxSize = (0.02 * statFs.blockCountLong * statFs.blockSizeLong).toLong()
                        .coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                }
                builder.cache(Cache(cacheDir, maxSize)).build()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
