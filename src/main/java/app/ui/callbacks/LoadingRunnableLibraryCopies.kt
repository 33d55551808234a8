package app.ui.callbacks

// A copy of library internals that the minifier merged into LoadingRunnable's dispatch (the media
// player's flag update that notifies its listeners). Nothing in the project constructs this type;
// it reaches the library's non-public parts, so this file stays out of the build. The branch is
// kept as it stood in `LoadingRunnable.run`'s `when`.

internal fun loadingRunnableLibraryType(target: Any, changed: Boolean) {
    val dispatcher = target as b0.p_2
    val player = (dispatcher.b as V2.B_2).a
    // Listeners are only notified when the flag actually changes.
    if (player.y0 != changed) {
        player.y0 = changed
        player.n.e(23, V2.w_2(changed, 1))
    }
}
