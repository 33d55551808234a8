package app.ui.screen

class ItemMapper(
    arity: Int,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Every kind (navigation-compose's NavHost code the minifier merged in) was moved
            // unchanged to ItemMapperLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("kind $kind")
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
