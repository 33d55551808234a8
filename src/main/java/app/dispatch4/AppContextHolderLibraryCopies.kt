package app.dispatch4

// Copies of library internals that the minifier merged into AppContextHolder (kotlin-reflect's
// type equivalence, RxJava 1's single-value producers, ExoPlayer's SCTE-35 section reader, Compose
// foundation's selection registrar and single-selection layout, AndroidX Activity's predictive back
// channel, Gson's constructor lookup). Nothing in the project calls them; they reach the libraries'
// non-public parts, so this file stays out of the build. toString's kind 4 stood as
// `"SingleSelectionLayout(isStartHandle=$active, crossed=${getCrossing()}, info=\n\t${secondary as SelectableInfo})"`.

import app.adapter.ActivityLauncher
import app.adapter.ActivityLauncherRunner
import app.bridge2.TypedHolder
import app.channels.EventChannel
import app.channels.OverflowPolicy
import app.common.DeclarationOwner
import app.common.PropertyAccessor
import app.config.ConfigSource
import app.coroutines2.CoroutineLauncher
import app.coroutines2.CoroutineScope
import app.coroutines.MutableStateFlow
import app.crossing.CrossingState
import app.defaults.DefaultCollectionFactory
import app.defaults.DefaultContainerFactory
import app.defaults.DefaultInstanceFactory
import media.source.clipping.ExtractorMediaPeriod
import app.extractor.TrackSink
import app.keyevent.ItemsGrid
import app.dordatec.support.CommonHelpers
import app.helpers.MediaFormats
import app.booking.ui.ScreenContentLambda
import app.booking.ui.SwitchLambda
import app.callbacks.CountryChangeListener
import app.logging.SdkLogger
import app.media.SamplePacket
import app.media.TimestampAdjuster
import app.queue.QueueSubscriber
import app.reflect.ConstructorHelper
import app.sections.SectionReader
import app.selection.SelectableInfo
import app.stream.RequestProducer
import app.stream.StreamSubscriber
import app.tabs.SelectedTab
import app.tabs.TabEntry
import app.tracks.TrackIdGenerator
import app.typecheck.Checker
import app.typeequality.TypeEquality
import app.types.TypeNode
import android.content.Context
import android.media.ImageReader
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.security.KeyStore
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlin.jvm.functions.Function2

internal class AppContextHolderLibraryCopies(
    val kind: Int,
    var primary: Any?,
    var secondary: Any?,
    var active: Boolean = false,
) : TypeEquality, SectionReader, RequestProducer {
    constructor(
        scope: CoroutineScope,
        flag: Boolean,
        scriptHandler: Function2<*, *, *>,
        raw: ActivityLauncher
    ) : this(5, null, null, flag) {
        // The channel is assigned before the launch, so it already exists when the runner, which
        // is given this holder, starts.
        primary = ItemsGrid.createChannel(-2, 4, OverflowPolicy.SUSPEND)
        secondary = CoroutineLauncher.launch(
            scope,
            null,
            null,
            ActivityLauncherRunner(raw, scriptHandler, this, null),
            3
        )
    }

    /**
     * Identical nodes are equal. Anything other than two property accessors is unequal, and
     * primary and secondary must be DeclarationOwner.
     */
    override fun areEqual(old: TypeNode, new: TypeNode): Boolean {
        if (old == new) return true
        val os = old.descriptor()
        val ns = new.descriptor()
        if (os !is PropertyAccessor || ns !is PropertyAccessor) return false
        val kt = Checker.instance
        val key = ScreenContentLambda(23, primary as DeclarationOwner, secondary as DeclarationOwner)
        return kt.areEquivalent(os, ns, active, key)
    }

    /**
     * Kind 8 emits primary exactly once, on the first positive request. After that, active stays
     * true, so later requests do nothing.
     */
    override fun request(n: Long) {
        when (kind) {
            8 -> {
                if (!active && n > 0L) {
                    active = true
                    val value = primary
                    val subscriber = secondary as QueueSubscriber
                    subscriber.actual.onNext(value)
                    subscriber.arbiter.produced(1L)
                    subscriber.active = false
                    subscriber.drain()
                }
            }

            else -> {
                // A negative n throws and zero does nothing. active is set before onNext, so a
                // re-entrant request cannot emit a second time.
                if (active) return
                if (n < 0L) {
                    throw IllegalStateException("n >= required but it was $n")
                }
                if (n == 0L) return
                active = true
                val sub = primary as StreamSubscriber
                if (!sub.isUnsubscribed) {
                    val item = secondary
                    var fatal = false
                    try {
                        sub.onNext(item)
                    } catch (e: Throwable) {
                        fatal = true
                        // If onNext throws, the error is passed on and onCompleted is skipped.
                        io.channel.com.bumptech.glide.e_2.M(e, sub, item)
                    }
                    // onCompleted is called only if the subscriber did not unsubscribe during
                    // onNext.
                    if (!fatal && !sub.isUnsubscribed) {
                        sub.onCompleted()
                    }
                }
            }
        }
    }

    /**
     * generateNewId must run before trackId and formatId are read. checkInitialized guards each
     * read.
     */
    override fun initialize(adjuster: TimestampAdjuster, period: ExtractorMediaPeriod, idGenerator: TrackIdGenerator) {
        this.primary = adjuster
        idGenerator.generateNewId()
        idGenerator.checkInitialized()
        val track = period.track(idGenerator.trackId)
        this.secondary = track
        idGenerator.checkInitialized()
        track.format(MediaFormats.forId(idGenerator.formatId, "application/x-scte35"))
    }

    /**
     * The format is sent lazily, once, on the first sample that arrives after the adjuster has an
     * offset.
     */
    override fun consume(avData: SamplePacket) {
        if (!active) {
            // Until the offset is set, incoming packets are dropped rather than buffered.
            if ((primary as TimestampAdjuster).currentOffsetUs() == -9223372036854775807L) return
            (secondary as TrackSink).format(MediaFormats.forOffset((primary as TimestampAdjuster).currentOffsetUs(), "application/x-scte35"))
            active = true
        }
        // The byte count is read before sampleData so both calls use the same size.
        val limit = avData.bytesLeft()
        (secondary as TrackSink).sampleData(limit, avData)
        val sink = secondary as TrackSink
        val track = primary as TimestampAdjuster
        // Last adjusted timestamp if known, else the first sample timestamp, else unset
        val sampleTimeUs = if (track.lastUnadjustedTimestampUs != -9223372036854775807L) {
            // For example, a last unadjusted timestamp of 1000 with an offset of 500 gives 1500.
            track.lastUnadjustedTimestampUs + track.timestampOffsetUs
        } else if (track.firstSampleTimestampUs == Long.MAX_VALUE) {
            -9223372036854775807L
        } else {
            track.firstSampleTimestampUs
        }
        // The whole packet is written as a single sample of limit bytes, starting at offset 0.
        sink.sampleMetadata(sampleTimeUs, 1, limit, 0, null)
    }

    /**
     * The first entry with a matching id decides the result; if nothing matches, the result is
     * false.
     */
    fun hasSelectionAt(index: Long): Boolean {
        val entries = (secondary as TypedHolder).primary as ArrayList<*>
        @Suppress("UNCHECKED_CAST")
        val list = entries as ArrayList<TabEntry>
        for (item in list) {
            if (SelectedTab.equalsId(item.id, index)) {
                return item.selected
            }
        }
        return false
    }

    fun cancelAll() {
        (primary as EventChannel).cancelWith(CancellationException("onBack cancelled"), true)
        (secondary as MutableStateFlow).cancel(null)
    }

    /**
     * Resolution order matters: EnumSet and EnumMap first, then a no-args constructor, then
     * default collection and map factories, then the interface and abstract checks, and last
     * allocation without a constructor. Errors are not thrown here; they come back as a
     * TaskDispatcher, which throws only when an instance is requested.
     */
    fun constructorFor(type: TypeToken<*>): BasketPageKt {
        val javaType = type.type
        val rawType = type.rawType
        val cache = primary as Map<*, *>

        val immediateHit = cache[javaType]
        if (immediateHit != null) throw ClassCastException()
        val rawHit = cache[rawType]

        if (rawHit != null) throw ClassCastException()
        val adapter = EnumSet::class.java.isAssignableFrom(rawType)
        val created: BasketInfoBarLayout?
        if (adapter) {
            created = BasketInfoBarLayout(0, javaType)
        } else if (rawType == EnumMap::class.java) {
            created = BasketInfoBarLayout(1, javaType)
        } else {
            created = null
        }
        if (created != null) return created

        val instantiationErrors = secondary as List<*>
        ComposeTintState.evaluate(instantiationErrors)

        var lateInit: BasketPageKt? = null
        val mods = rawType.modifiers
        if (!Modifier.isAbstract(mods)) {
            val dc: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (_: NoSuchMethodException) {
                null
            }

            if (dc != null) {
                var error: String? = null
                val accessHelper = ConstructorHelper.helper
                try {
                    dc.isAccessible = true
                } catch (e: Exception) {
                    error = "Failed making constructor '" + ConstructorHelper.describe(dc) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                            e.message + ConstructorHelper.hint(e)
                }

                // If the constructor cannot be made accessible, the failure is kept as a deferred
                // error instead of being thrown.
                val h = if (error != null) {
                    TaskDispatcher(error, 1)
                } else {
                    CountryChangeListener(dc, 2)
                }
                lateInit = h

            }
        }

        if (lateInit != null) return lateInit
        // SortedSet is tested before Set because every SortedSet is a Set, and the order of the
        // later checks depends on this too.
        val concurrentHandler = if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                DefaultInstanceFactory(2)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                DefaultCollectionFactory(3)
            } else {
                val backgroundWorker = Queue::class.java.isAssignableFrom(rawType)
                if (backgroundWorker) DefaultContainerFactory(3) else DefaultInstanceFactory(3)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap extends both ConcurrentMap and SortedMap, so it has to be
            // checked before either of them.
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                DefaultCollectionFactory(4)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                DefaultContainerFactory(4)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                DefaultInstanceFactory(4)
            } else if (javaType is ParameterizedType) {
                val genericType = javaType

                // Maps with String keys get a different factory from other key types. A raw Map
                // without type arguments falls through to the last branch.
                val keyType = genericType.actualTypeArguments[0]
                if (String::class.java.isAssignableFrom(TypeToken.get(keyType).rawType)) DefaultContainerFactory(2) else DefaultCollectionFactory(2)
            } else {
                DefaultContainerFactory(2)
            }
        } else null

        if (concurrentHandler != null) return concurrentHandler
        val unsafeEligible = checkInstantiable(rawType)
        if (unsafeEligible != null) {
            return TaskDispatcher(unsafeEligible, 0)
        }

        val factory: BasketPageKt
        // When active is true, the class is instantiated without a constructor. Otherwise the
        // returned factory only throws the explanatory message.
        if (active) {
            val instantiable = CountryChangeListener(rawType, 3)
            factory = instantiable
        } else {
            var metadata: String = "Unable to create instance of " + rawType + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
            val stack = rawType.declaredConstructors
            val noConstructors = stack.isEmpty()
            // An empty declaredConstructors list adds a hint that the no-args constructor was
            // removed by shrinking.
            if (noConstructors) {
                metadata = metadata + " Or adjust your R8 configuration to keep the no-args constructor of the class."
            }
            factory = TaskDispatcher(metadata, 2)
        }
        return factory
    }

    fun getCrossing(): CrossingState {
        val state = secondary as SelectableInfo
        val startVisible = state.startOffset
        val endVisible = state.endOffset
        return when {
            // For example, start 3 and end 7 gives NOT_CROSSED, and equal offsets give COLLAPSED.
            startVisible < endVisible -> CrossingState.NOT_CROSSED
            startVisible > endVisible -> CrossingState.CROSSED
            else -> CrossingState.COLLAPSED
        }
    }

        /**
         * Interfaces also carry the abstract modifier, so the interface test must come first or
         * interfaces would get the abstract-class message.
         */
        fun checkInstantiable(raw: Class<*>): String? {
            val modifiers = raw.modifiers
            return when {
                Modifier.isInterface(modifiers) -> "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ${raw.name}"
                Modifier.isAbstract(modifiers) -> "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ${raw.name}\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class"
                else -> null
            }
        }

}
