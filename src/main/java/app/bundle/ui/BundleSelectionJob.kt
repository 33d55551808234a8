package app.bundle.ui

class BundleSelectionJob(
    private val viewState: BundleViewState,
    private val stateHolder: R.B_2,
) : suspend (Op.C_2) -> Unit {

    // Scrolls to the first empty box unless it is already visible
    override suspend fun invoke(scope: Op.C_2) {
        fun unselectedKeys(): Set<Int> = buildMap {
            viewState.chosenItems.forEach { entry ->
                if (entry.value == null) put(entry.key, entry.value)
            }
        }.keys

        // first() throws when no box is empty. Order follows chosenItems iteration.
        val firstUnselected = unselectedKeys().first()
        val lastVisibleIndex = (stateHolder.h().k.last() as R.s).a
        // Return only when the first empty box lies strictly between the first and last visible
        // indices; otherwise scroll to it at offset 0.
        if (firstUnselected < lastVisibleIndex) {
            if (unselectedKeys().first() > (stateHolder.h().k.first() as R.s).a) return
        }
        stateHolder.f(unselectedKeys().first(), 0)
    }
}
