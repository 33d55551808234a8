package app.ui.screen

class ItemMapper(
    arity: Int,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 returns the entry's f key as its label.
            0 -> (p1 as U3.m).f
            // Kinds 1 and 2 ignore the input and build specs from the same 700 argument.
            1 -> H.O_2.e(
                I.f_2.s(700, 0, null, 6),
                0.0f, 2
            )
            2 -> H.O_2.f(
                I.f_2.s(700, 0, null, 6),
                2
            )
            else -> {
                // Always returns null.
                val target = (p1 as H.v_2).c() as U3.m
                val destination = target.b as V3.h_2
                // Walks the destination hierarchy; nothing is collected.
                val iterator = aa.a_2.A(destination).iterator()
                while (iterator.hasNext()) {
                    val node = iterator.next() as U3.C_2
                    if (node is V3.h_2) {
                        node.javaClass
                        continue
                    }
                    if (node is V3.f_2) {
                        node.javaClass
                    }
                }
                null
            }
        }
    }

    /**
     * Each shared instance has arity 1, and its kind fixes the branch.
     */
    companion object {
        val LabelGetter = ItemMapper(1, 0)
        val EnterSpecFactory = ItemMapper(1, 1)
        val ExitSpecFactory = ItemMapper(1, 2)
    }
}
