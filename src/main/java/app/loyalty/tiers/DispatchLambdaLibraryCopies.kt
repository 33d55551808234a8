package app.loyalty.tiers

import io.intercom.android.sdk.models.OverlayState
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.intercom.android.sdk.store.Store

// Intercom's overlay presenter update (kind 3 of the minified DispatchLambda): it calls the SDK's
// compiled internals, so this file stays out of the build.
internal fun intercomOverlayCase(f: Any?, t: Any?, p1: Any?): Any? {
    /** Forwards overlay state changes to the presenter. */
    val store = t as Store
    val overlayState = p1 as OverlayState
    return OverlayPresenter.c(f as OverlayPresenter, store, overlayState)
}
