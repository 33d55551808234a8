package app.playback

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

/**
 * Each instance stores one kind of state in payload, selected by kind, and every method casts
 * payload to the type it expects. Calling a method meant for another kind throws
 * ClassCastException.
 */
abstract class CurrencyState {

    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    constructor(initialState: Any?, kind: Int) {
        this.kind = kind
        payload = initialState
    }

    constructor(settings: UsercentricsSettings) {
        kind = 1
        payload = settings
    }

    // The other kinds and every method were library roles (ExoPlayer's player wrapper, Lottie's
    // keyframes, kotlin-reflect, Play measurement, an event pool) or SDK code nothing in the app
    // calls (the consent SDK's legacy consent history mapping), kept in
    // CurrencyStateLibraryCopies.kt (out of the build). The consent banner's data (BannerData)
    // keeps its settings here as kind 1.
}
