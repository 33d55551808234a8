package app.loyalty.tiers

import io.intercom.android.sdk.models.OverlayState
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.intercom.android.sdk.store.Store
import androidx.compose.ui.layout.Placeable
import app.layers.LayerBlockLambda
import app.layers.LayerState

// Intercom's overlay presenter update (kind 3 of the minified DispatchLambda): it calls the SDK's
// compiled internals, so this file stays out of the build.
internal fun intercomOverlayCase(f: Any?, t: Any?, p1: Any?): Any? {
    /** Forwards overlay state changes to the presenter. */
    val store = t as Store
    val overlayState = p1 as OverlayState
    return OverlayPresenter.c(f as OverlayPresenter, store, overlayState)
}

// Compose UI's graphics layer placement (kind 4 of the minified DispatchLambda): a layer
// modifier's measure places the content at the origin in the modifier's layer.
internal fun graphicsLayerPlacementCase(f: Any?, t: Any?, p1: Any?): Any? {
        /** Places the measured content at the origin with a graphics layer. */
        return run {
            val scope = p1 as Placeable.PlacementScope
            val layerState = t as LayerState
            with(scope) {
                (f as Placeable).k(0, 0, 0f, LayerBlockLambda(layerState, 0))
            }
            Unit
        }
}
