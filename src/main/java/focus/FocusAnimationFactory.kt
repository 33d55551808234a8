package focus

import kotlin.jvm.internal.Lambda

class FocusAnimationFactory(
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 3 and 6 are library code (a focus target's requestFocus, lazy grid
            // offsets, Material 3's DatePicker transition): their bodies are kept in
            // FocusAnimationFactoryLibraryCopies.kt (out of the build); nothing in the project
            // builds them.
            0, 1, 2, 3 -> throw IllegalArgumentException("kind")
            4 -> {
                (p1 as Number).toInt()
                value
            }
            5 -> {
                (p1 as Number).toInt()
                value
            }
            else -> throw IllegalArgumentException("kind")
        }
    }
}
