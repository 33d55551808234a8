package animation.lambdas

/**
 * One of several bodies selected by kind; each branch casts the three arguments and captured to
 * the types that branch expects, so a mismatched kind fails with a cast exception.
 */
class BasketPageFragmentBase(
    val captured: Any?, val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every kind is library or SDK code (Compose foundation's modifiers and text, Usercentrics'
        // language change and layer view, a library screen's Material Text content): the bodies
        // are kept in BasketPageFragmentBaseLibraryCopies.kt (out of the build); nothing in the
        // project builds a BasketPageFragmentBase.
        throw IllegalArgumentException("kind")
    }
}
