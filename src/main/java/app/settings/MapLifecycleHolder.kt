package app.settings

import consent.data.LogoPosition

/**
 * A holder for managing the deferred creation of a map delegate.
 * Handles initialization, error display, and pending lifecycle actions.
 *
 * Supports three initialization patterns:
 * - Standard: (callbacks, context, mapOptions) for basic map display
 * - Metadata: (title, savedState, contentDescription, links, logoPosition, wrapper, readMoreLink, mapOptions, readMoreText)
 * - Deserialization context
 *
 * [savedState] The Bundle merged from the bundles passed to [onCreate].
 * [pendingListeners] Actions queued until the map delegate is available.
 * [mapDelegate] internal map object if GMS is present
 * [pendingCallbacks] holds callbacks queued while the map could not be instantiated
 */
class MapLifecycleHolder {
    /**
     * Fields are typed Any? because each constructor stores different types in them. Each method
     * casts them to the types its constructor stored.
     */
    val context: Any?
    val mapOptions: Any?
    var savedState: Any? = null
    var pendingListeners: Any? = null
    val wrapper: Any?
    val callbacks: Any?
    var mapView: Any? = null
    var mapDelegate: Any? = null
    val pendingCallbacks: Any?

    /**
     * Values are stored by position, not by field name: title goes into mapView and readMoreText
     * into context. onCreate and copy cannot be used on such an instance.
     */
    constructor(
        title: String,
        savedState: String?,
        contentDescription: String,
        links: ArrayList<*>,
        logoPosition: LogoPosition,
        wrapper: String?,
        readMoreLink: String?,
        mapOptions: Boolean?,
        readMoreText: String
    ) {
        this.mapView = title
        this.savedState = savedState
        this.pendingListeners = contentDescription
        this.pendingCallbacks = links
        this.mapDelegate = logoPosition
        this.wrapper = wrapper
        this.callbacks = readMoreLink
        this.mapOptions = mapOptions
        this.context = readMoreText
    }

    // The map constructor and lifecycle (Play services' deferred map delegate) and the
    // deserialization constructor and copy (kotlin-reflect's deserialization context), which the
    // minifier merged here, are in MapLifecycleHolderLibraryCopies.kt.
}
