package app.settings

// Copies of library internals that the minifier merged into the consent header's holder
// MapLifecycleHolder: Play services' deferred map lifecycle (map delegate creation, queued
// actions, the availability error view) and kotlin-reflect's deserialization context. Nothing in
// the project calls them; they reach the libraries' non-public parts, so this file stays out of
// the build.

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ScopeHolder
import app.delegates.GpsLogSink
import app.deserialization.DeserializationComponents
import app.deserialization.MemberDeserializer
import app.deserialization.TypeDeserializer
import app.descriptors.DeclarationDescriptor
import app.errors.MapRemoteException
import app.maps.listeners.MapReadyCallback
import app.metadata.MetadataVersion
import app.metadata.NameResolver
import app.metadata.VersionRequirementTable
import app.playservices.PlayServicesAvailability
import app.playservices.PlayServicesVersion
import app.playservices.ServicesUnavailableException
import app.sources.ContainerSource
import app.support2.ContextWrapper2
import app.support2.IntentClickListener
import app.support2.PendingAction
import app.tables.TypeTable
import app.ui.utils.CountrySettingsItem
import app.util3.ChatDebugFlags
import app.util3.ConfigStore
import com.google.android.gms.common.internal.z_2
import com.google.android.gms.maps.GoogleMapOptions
import consent.data.LogoPosition
import java.util.LinkedList

class MapLifecycleHolder {
    val context: Any?
    val mapOptions: Any?
    var savedState: Any? = null
    var pendingListeners: Any? = null
    val wrapper: Any?
    val callbacks: Any?
    var mapView: Any? = null
    var mapDelegate: Any? = null
    val pendingCallbacks: Any?

    constructor(
        callbacks: ConfigStore,
        context: Context,
        mapOptions: GoogleMapOptions
    ) {
        // The sink receives this holder. The empty list collects map-ready callbacks that arrive
        // before a map view exists.
        this.wrapper = GpsLogSink(this)
        this.pendingCallbacks = ArrayList<MapReadyCallback>()
        this.callbacks = callbacks
        this.context = context
        this.mapOptions = mapOptions
    }

    constructor(
        components: DeserializationComponents,
        nameResolver: NameResolver,
        containingDeclaration: DeclarationDescriptor,
        typeTable: TypeTable,
        versionRequirementTable: VersionRequirementTable,
        metadataVersion: MetadataVersion,
        parametersIndexOffset: ContainerSource?,
        parent: TypeDeserializer?,
        typeParameters: List<*>
    ) {
        // These fields must be assigned before TypeDeserializer below receives this; mapOptions is
        // still null when it does.
        this.mapView = components
        this.savedState = nameResolver
        this.pendingListeners = containingDeclaration
        this.wrapper = typeTable
        this.callbacks = versionRequirementTable
        this.context = metadataVersion
        this.pendingCallbacks = parametersIndexOffset
        // For a declaration named Foo this gives: Deserializer for "Foo".
        val name = "Deserializer for \"" + containingDeclaration.getName() + "\""
        var containerPresentation: String? = null
        if (parametersIndexOffset != null) {
            containerPresentation =
                "Class '" + parametersIndexOffset.classId().asFqName().unsafeName.value + '\''
        }
        // Used when no container source was passed.
        if (containerPresentation == null) {
            containerPresentation = "[container not found]"
        }
        this.mapDelegate = TypeDeserializer(this, parent, typeParameters, name, containerPresentation)
        this.mapOptions = MemberDeserializer(this)
    }

    /**
     * The defaults reuse this holder's resolver, tables and version. This needs an instance built
     * by the deserialization constructor, or the casts throw ClassCastException.
     */
    fun copy(
        descriptor: DeclarationDescriptor,
        typeParameterProtos: List<*>,
        nameResolver: NameResolver = this.savedState as NameResolver,
        typeTable: TypeTable = this.wrapper as TypeTable,
        versionRequirementTable: VersionRequirementTable = this.callbacks as VersionRequirementTable,
        metadataVersion: MetadataVersion = this.context as MetadataVersion
    ): MapLifecycleHolder {
        // The passed table is only used for metadata version 1.4 or later
        val effectiveSinceKotlinInfoTable: VersionRequirementTable =
            if (metadataVersion.major == 1 && metadataVersion.minor >= 4 || metadataVersion.major > 1) {
                // Version 1.4 or later, or any major above 1, uses the passed table. For example
                // 1.3 keeps this holder's table and 2.0 takes the new one.
                versionRequirementTable
            } else {
                this.callbacks as VersionRequirementTable
            }
        // The current type deserializer becomes the parent of the copy's.
        val parent: TypeDeserializer = this.mapDelegate as TypeDeserializer
        return MapLifecycleHolder(
            components = this.mapView as DeserializationComponents,
            nameResolver = nameResolver,
            containingDeclaration = descriptor,
            typeTable = typeTable,
            versionRequirementTable = effectiveSinceKotlinInfoTable,
            metadataVersion = metadataVersion,
            parametersIndexOffset = this.pendingCallbacks as ContainerSource?,
            parent = parent,
            typeParameters = typeParameterProtos
        )
    }

    /**
     * Pops actions from the tail while their state is at least length, and stops at the first
     * smaller one. For example, states [1, 3, 2] with length 2 leave [1]. An empty list is a
     * no-op, but a null queue makes the cast throw.
     */
    fun pruneListeners(length: Int) {
        @Suppress("UNCHECKED_CAST")
        val listeners = pendingListeners as LinkedList<PendingAction>
        while (listeners.isNotEmpty() && listeners.last().state() >= length) {
            listeners.removeLast()
        }
    }

    /**
     * When a map view already exists, the action runs at once and is not queued.
     */
    fun onCreate(bundle: Bundle?, gmsManager: PendingAction) {
        val target: ScopeHolder? = this.mapView as ScopeHolder?
        if (target != null) {
            gmsManager.run()
            return
        }

        // The queue is created on the first deferred action.
        if (pendingListeners == null) {
            pendingListeners = LinkedList<PendingAction>()
        }
        @Suppress("UNCHECKED_CAST")
        (pendingListeners as LinkedList<PendingAction>).add(gmsManager)

        val savedInstanceState = savedState
        if (bundle != null) {
            if (savedInstanceState == null) {
                // The first bundle is cloned, so later putAll calls never change the caller's
                // bundle. Later bundles overwrite keys with the same name.
                savedState = bundle.clone() as Bundle
            } else {
                (savedInstanceState as Bundle).putAll(bundle)
            }
        }

        // The delegate becomes the sink built in the standard constructor; the casts below need
        // that constructor.
        mapDelegate = wrapper as GpsLogSink?
        val markerTarget: ScopeHolder? = this.mapView as ScopeHolder?
        if (markerTarget == null) {
            try {
                val c: Context = this.context as Context
                // Renderer initialisation is serialised on the ChatDebugFlags class lock.
                synchronized(ChatDebugFlags::class.java) {
                    ChatDebugFlags.initRenderer(c)
                }
                val iMapView =
                    CountrySettingsItem.initializeMapsRenderer(c).createMapView(
                        ContextWrapper2(c),
                        this.mapOptions as GoogleMapOptions
                    )
                // When no map view is returned, pending callbacks stay queued.
                if (iMapView != null) {
                    ((mapDelegate as GpsLogSink)).onDelegateCreated(ScopeHolder(callbacks as ConfigStore, iMapView))
                    // mapView must hold a ScopeHolder by this point, or the cast throws. The list
                    // is then cleared so no callback is requested twice.
                    @Suppress("UNCHECKED_CAST")
                    for (callback in (pendingCallbacks as ArrayList<MapReadyCallback>)) {
                        ((mapView as ScopeHolder)).requestData(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (pendingCallbacks as ArrayList<MapReadyCallback>).clear()
                }
            } catch (e: RemoteException) {
                // Remote failures are rethrown wrapped. ServicesUnavailableException is swallowed,
                // leaving the map uncreated and the callbacks queued.
                throw MapRemoteException(e)
            } catch (ignored: ServicesUnavailableException) {
            }
        }
    }

    companion object {
        /**
         * Shows the availability error text and, when a resolution intent exists, a button that
         * launches it.
         */
        fun addErrorView(parent: FrameLayout) {
            val c: Context = parent.getContext()
            val apiAvailability: PlayServicesAvailability = PlayServicesAvailability.instance
            val status: Int = apiAvailability.checkAvailability(PlayServicesVersion.versionCode, c)
            val errorMessage: String = z_2.c(status, c)
            val actionMessage: String = z_2.b(status, c)
            val textAlignLinearLayout: LinearLayout = LinearLayout(parent.getContext())
            // 1 is LinearLayout.VERTICAL, so the button sits below the text.
            textAlignLinearLayout.setOrientation(1)
            textAlignLinearLayout.setLayoutParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
            parent.addView(textAlignLinearLayout)
            val errorTextView: TextView = TextView(parent.getContext())
            errorTextView.setLayoutParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
            errorTextView.setText(errorMessage)
            textAlignLinearLayout.addView(errorTextView)
            // With a null intent only the text is shown.
            val intent: Intent? = apiAvailability.errorResolutionIntent(c, null, status)
            if (intent != null) {
                val button: Button = Button(c)
                button.setId(android.R.id.button1)
                button.setLayoutParams(
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                button.setText(actionMessage)
                textAlignLinearLayout.addView(button)
                button.setOnClickListener(IntentClickListener(0, c, intent))
            }
        }
    }
}
