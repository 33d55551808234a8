// Library code the minifier merged into PayloadBuilder (Sentry's no-op client report recorder, Glide's
// cache key updater and media retriever initializer, Play measurement flag suppliers, threetenbp's
// date query, Gson's map constructor, Play services' module version source, and no-op listeners of
// library interfaces), moved here unchanged. Not in the build; nothing in the project calls these cases.
package app.payload

import lifecycle.LifecycleCallback
import android.media.MediaMetadataRetriever
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpk
import com.google.android.gms.internal.measurement.zzqo
import com.google.android.gms.internal.measurement.zzqr
import cache.DigestUpdater
import flags.FlagDefaults
import flags.FlagSupplier
import io.sentry.K1_2
import io.sentry.n_2
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import media.ProductListModel
import media.DialogHolder
import actions.ActionCallback
import app.moduleloader.ModuleLoader
import app.moduleloader.ModuleVersionSource
import blocks.Block
import core.Report
import date.LocalDay
import failures.CallbackException
import factory.InstanceFactory
import listeners.StateListener
import observers.ChangeObserver
import time.DateAccessor
import time.DateField
import time.DateQuery

class PayloadBuilderLibraryCopies(val kind: Int) :
    StateListener,
    ModuleVersionSource,
    LifecycleCallback,
    ChangeObserver,
    InstanceFactory,
    DigestUpdater,
    FlagSupplier,
    io.sentry.clientreport.f_2,
    DialogHolder,
    DateQuery,
    ActionCallback {
    override fun onClear() {}

    override fun onFlush() {}

    override fun n(source: io.sentry.clientreport.d_2?, item: n_2?, count: Long) {}

    override fun onDigest(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    override fun h(report: Report?): Report? = report

    override fun onValueChanged(code: Int, value: Serializable?) {}

    override fun readEpochDate(accessor: DateAccessor?): Any? {
        run {
            // The accessor must be non-null. If the epoch-day field is unsupported, this returns
            // null instead of throwing.
            val supported = accessor!!.isSupported(DateField.EPOCH_DAY)
            return if (supported) {
                val epochDay = accessor.getLong(DateField.EPOCH_DAY)
                return LocalDay.ofEpochDay(epochDay);
            } else {
                null;
            }
        }
    }

    override fun o(source: io.sentry.clientreport.d_2?, entry: K1_2?) {}

    /**
     * Returns a concurrent map, so the result can be shared across threads without external
     * locking.
     */
    override fun createMap(): Any = ConcurrentHashMap<Any, Any>()

    override fun g(source: io.sentry.clientreport.d_2?, report: Report?) {}

    override fun e(source: io.sentry.clientreport.d_2?, item: n_2?) {}

    override fun onStateChanged(first: Int, second: Int, third: Int, flag: Boolean) {}

    override fun onSizeChanged(first: Int, second: Int, third: Int, fourth: Int) {}

    override fun setRetrieverSource(
        mediaMetadataRetriever: MediaMetadataRetriever?,
        obj: Any?
    ) {
        // obj must be a ByteBuffer or null, and the retriever must be non-null, or a cast or
        // null-check exception is thrown.
        val byteBuffer = obj as ByteBuffer?
        mediaMetadataRetriever!!.setDataSource(ProductListModel(byteBuffer))
    }

    /**
     * The default branch narrows the returned value to Int. Kinds 13 to 20 return the value
     * unchanged.
     */
    override fun zza(): Any? = when (kind) {
        13 -> {
            FlagDefaults.values
            zzoy.zzc()
        }
        14 -> {
            FlagDefaults.values
            zzqr.zzh()
        }
        15 -> zzph.zzb()
        16 -> {
            FlagDefaults.values
            zzpb.zzar()
        }
        17 -> {
            FlagDefaults.values
            zzpb.zzG()
        }
        18 -> {
            FlagDefaults.values
            zzpb.zzw()
        }
        19 -> {
            FlagDefaults.values
            zzqo.zzf()
        }
        20 -> {
            FlagDefaults.values
            zzpk.zzc()
        }
        else -> {
            FlagDefaults.values
            zzpb.zzT().toInt()
        }
    }

    override fun call(value: Any?) {
        // value must be a Throwable. It is rethrown wrapped in CallbackException, so this callback
        // never returns normally.
        throw CallbackException(value as Throwable)
    }

    override fun onReset() {}

    /**
     * The block is ignored. Only kind 22 is recorded.
     */
    constructor(block: Block) : this(22) {
    }

    override fun getLocalVersion(context: Context?, name: String?): Int =
        ModuleLoader.queryLocalVersion(context, name)

    override fun getRemoteVersion(context: Context?, name: String?, flag: Boolean): Int =
        ModuleLoader.queryRemoteVersion(context, name, flag)

}
