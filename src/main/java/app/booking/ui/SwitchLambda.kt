package app.booking.ui

import android.os.StatFs
import androidx.lifecycle.r0_2
import animation.MotionScales
import animation.ProgressTracker
import app.bundle.ui.ChooseProductBundleFragment
import app.collection.StoryOwnerProducer
import app.consent2.ConsentLayerData
import app.consentstore.ConsentStoreHolder
import app.details.DetailsFragment
import app.images.ImageHttpModule
import app.listing.ListingFragment
import app.overview.OverviewFragment
import app.owners.OwnerProducer
import argumentslots.ArgumentSlot
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import comparators.SortComparator
import consentstacks.StackConsentEntry
import coreproperties.PropertiesBuilder
import coroutinescope.ComponentScope
import drawcache.CacheDrawNode
import drawcache.LayerCache
import foundation.ClickHandlerNode
import foundation.EdgeEffectOverscroll
import foundation.OverscrollConfiguration
import foundation.OverscrollLocals
import foundation.OverscrollNode
import foundation.StateNode
import java.io.File
import jsonutil.JsonEncoder
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import modifiers.ModifierNode
import nodes.NodeUtils
import okhttp3.Cache
import okhttp3.OkHttpClient
import parameters.ParameterSpec
import popup.PopupLayout
import pushbase.ImageHelper
import pushbase.NotificationBuilder
import pushdata.PayloadAttribute
import pushhelper.MoEPushHelper
import pushmodel.AddOnFeatures
import pushmodel.NotificationPayload
import screentracking.ScreenNameTrackingHelper

/**
 * As in SwitchFunction0, kind selects the branch and the captured value must match that branch's
 * type. Any kind above 28 returns the captured value as a DetailsFragment.
 */
class SwitchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val b = captured
        return when (kind) {
            0 -> b as DialogHolder
            1 -> (b as SwitchLambda).invoke() as r0_2
            2 -> (b as OwnerProducer).invoke() as r0_2
            3 -> (b as PopupLayout).let { popup ->
                PopupLayout.parentCoordinatesOf(popup)?.takeIf { anchorBounds -> anchorBounds.isAttached() } != null &&
                    popup.getPopupContentSize_bOM6tXw() != null
            }
            // One empty slot for each parameter spec.
            4 -> arrayOfNulls<ArgumentSlot>((b as Array<ParameterSpec>).size)
            5 -> b as OverviewFragment
            6 -> (b as SwitchLambda).invoke() as r0_2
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
            8 -> b as ListingFragment
            9 -> (b as SwitchLambda).invoke() as r0_2
            10 -> {
                (b as ModifierNode).invalidateNode()
                Unit
            }
            11 -> (b as PropertiesBuilder).let { "Core_PropertiesBuilder putAttrObject() " }
            12 -> (b as ScreenNameTrackingHelper).let { "Core_ScreenNameTrackingHelper trackScreenNames() : Tracking Screen Names " }
            13 -> (b as ConsentLayerData).let { thisRef ->
                val tcfData: TCFData = thisRef.tcfData
                val entries = ArrayList<StackConsentEntry>()
                // Stacks are visited in the comparator's order. A stack is consented when any of
                // its purposes or special features has e == true, and a null e counts as not
                // consented.
                for (stack in CollectionsKt.u0(SortComparator(6), tcfData.e) as Iterable<TCFStack>) {
                    val purposes = tcfData.b.filter { tCFPurpose -> tCFPurpose.c in stack.d }
                    val specialFeatures = tcfData.c.filter { tCFSpecialFeature -> tCFSpecialFeature.c in stack.e }
                    val consented = purposes.any { tCFPurpose -> tCFPurpose.e == true } ||
                        specialFeatures.any { tCFSpecialFeature -> tCFSpecialFeature.e == true }
                    entries.add(StackConsentEntry(consented, stack))
                }
                CollectionsKt.C0(entries)
            }
            14 -> b as ChooseProductBundleFragment
            15 -> (b as SwitchLambda).invoke() as r0_2
            16 -> (b as ConsentStoreHolder).store.load()
            17 -> (b as StoryOwnerProducer).invoke() as r0_2
            18 -> (b as StoryOwnerProducer).invoke() as r0_2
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
            else ->
                b as DetailsFragment
        }
    }
}
