package app.ui.screen

class CleanupCoroutine(
    val state: I.C0_2,
    val session: U3.H_2,
    val selections: MutableMap<Any?, Any?>,
    val pendingItems: n0.W0_2,
    val selector: V3.i_2,
    continuation: ko.c_2?
) : mo.i_2(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: ko.c_2): ko.c_2 {
        return CleanupCoroutine(state, session, selections, pendingItems, selector, completion)
    }

    /**
     * Each call creates a fresh instance and runs its body at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Op.C_2, p2 as ko.c_2) as CleanupCoroutine).invokeSuspend(Unit)
    }

    // Only acts once the transition's current state has reached its target.
    override fun invokeSuspend(result: Any?): Any? {
        B.e_2.B0(result)
        val transition = state
        val currentState = transition.a.b1()
        val current = transition.d
        if (currentState == current.value) {
            val controller = session
            val rawVal = controller.g.k() as U3.m?
            if (rawVal == null || current.value == (controller.g.k() as U3.m?)) {
                val pending = pendingItems.value as List<U3.m>
                // Every pending tab goes to selector.b().b.
                for (tab in pending) {
                    selector.b().b(tab)
                }

                val sourceMap = selections
                // Keys other than the current f are copied first and then removed, so only the
                // current key survives. The copy keeps the map from changing while it is iterated.
                val cleanedSelected = LinkedHashMap<Any?, Any?>()
                for (entry in sourceMap.entries) {
                    if (entry.key != (current.value as U3.m).f) {
                        cleanedSelected[entry.key] = entry.value
                    }
                }
                for (key in cleanedSelected.entries) {
                    sourceMap.remove(key.key)
                }
            }
        }
        return Unit
    }
}
