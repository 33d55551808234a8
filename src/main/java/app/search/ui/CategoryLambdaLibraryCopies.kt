package app.search.ui

// A copy of a library internal that the minifier merged into CategoryLambda's dispatch: the map
// library's node factory, which builds the map's content node from its internal state (label,
// theme, insets). Nothing in the project constructs this kind; it reaches the library's
// non-public parts, so this file stays out of the build. The branch is kept as it stood in
// `CategoryLambda.invoke`'s `when`.

import app.dispatch.DispatchSource
import app.dispatch.core.DispatchTarget
import app.dispatch.core.Dispatching
import app.dispatch.items.DispatchItem
import app.maps.MapWrapper
import app.maps.listeners.MapContent
import app.maps.listeners.MapState
import app.ui.metrics.ContentDirection
import app.ui.metrics.ScreenDensity

internal fun categoryLambdaMapContent(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
    // Kind 1 reads label, theme and insets from the map state at call time.
    val state = first as MapState
    val label = state.label.value
    val theme = state.theme.value
    val insets = state.insets.value
    return MapContent(
        second as MapWrapper,
        theme,
        label,
        third as ScreenDensity,
        fourth as ContentDirection,
        insets
    )
}

// The other kinds: the forking-point check of the library copy in
// StoreLocationCallbacksLibraryCopies.kt, kept as it stood in `CategoryLambda.invoke`'s `when`.
internal fun categoryLambdaDispatch(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
    // Other kinds resolve a group from third, then dispatch fourth to first with that
    // group.
    val group = (second as DispatchSource).resolve(third as DispatchItem)
    return Dispatching.dispatch(first as DispatchTarget, group, fourth as DispatchItem)
}
