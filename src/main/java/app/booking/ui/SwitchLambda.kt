package app.booking.ui

import android.os.StatFs
import androidx.lifecycle.ViewModelStoreOwner
import app.bundle.ui.ChooseProductBundleFragment
import app.collection.StoryOwnerProducer
import app.consent2.ConsentLayerData
import app.consentstore.ConsentStoreHolder
import app.details.DetailsFragment
import app.images.ImageHttpModule
import app.listing.ListingFragment
import app.overview.OverviewFragment
import app.owners.OwnerProducer
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import comparators.SortComparator
import consentstacks.StackConsentEntry
import coreproperties.PropertiesBuilder
import java.io.File
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * As in SwitchFunction0, kind selects the branch and the captured value must match that branch's
 * type. Any kind above 28 returns the captured value as a DetailsFragment.
 */
class SwitchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val b = captured
        return when (kind) {
            0 -> b as AppointmentsFragment
            1 -> (b as SwitchLambda).invoke() as ViewModelStoreOwner
            2 -> (b as OwnerProducer).invoke() as ViewModelStoreOwner
            3, 4, 7, 10, 12, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> throw IllegalArgumentException("kind $kind")
            5 -> b as OverviewFragment
            6 -> (b as SwitchLambda).invoke() as ViewModelStoreOwner
            8 -> b as ListingFragment
            9 -> (b as SwitchLambda).invoke() as ViewModelStoreOwner
            11 -> (b as PropertiesBuilder).let { "Core_PropertiesBuilder putAttrObject() " }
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
            15 -> (b as SwitchLambda).invoke() as ViewModelStoreOwner
            16 -> (b as ConsentStoreHolder).store.load()
            17 -> (b as StoryOwnerProducer).invoke() as ViewModelStoreOwner
            18 -> (b as StoryOwnerProducer).invoke() as ViewModelStoreOwner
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
            else ->
                b as DetailsFragment
        }
    }
}
