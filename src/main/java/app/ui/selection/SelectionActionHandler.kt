package app.ui.selection

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SelectionActionHandler(val owner: Any, val limit: Int, val target: Any, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Every kind (library code the minifier merged in) was moved unchanged to
            // SelectionActionHandlerLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
