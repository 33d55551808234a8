package focus

import kotlin.jvm.internal.Lambda

/**
 * One class serves several lambdas. kind picks the branch in invoke and fixes how the untyped
 * fields are cast there.
 */
class FocusActionFunction : Lambda<Any?>, (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField val value: Int
    @JvmField val subject: Any?
    @JvmField val argument: Any?
    @JvmField val extra: Any?

    constructor(value: Int, kind: Int, owner: Any?, subject: Any?, argument: Any?, extra: Any?) : super(1) {
        this.kind = kind
        this.owner = owner
        this.value = value
        this.subject = subject
        this.argument = argument
        this.extra = extra
    }

    override fun invoke(p1: Any?): Any? {
        // Every kind is library code (Compose's focus search, Column placement, Material 3's
        // DatePicker and ExposedDropdownMenuBox): the bodies and the two other constructors are
        // kept in FocusActionFunctionLibraryCopies.kt (out of the build); nothing in the project
        // builds a FocusActionFunction.
        throw IllegalArgumentException("kind")
    }
}
