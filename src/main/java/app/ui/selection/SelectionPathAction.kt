package app.ui.selection

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SelectionPathAction(val target: Any, val start: Int, val end: Int, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kinds 1 and 2 share one branch, as do kinds 3 and 4; kinds of 5 and above draw a selection
     * path.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Every kind (Compose's placement and text selection code the minifier merged in) was
            // moved unchanged to SelectionPathActionLibraryCopies.kt; nothing in the project
            // builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
