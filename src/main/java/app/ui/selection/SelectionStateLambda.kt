// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.selection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * Suspend lambda taking three arguments; both kinds build an identical fresh copy per call, with
 * kind kept only to tag the copy.
 */
internal class SelectionStateLambda(owner: Any?, continuation: Continuation<Any?>?, val kind: Int) :
    SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    val owner: Any? = owner

    // Both kinds (Compose foundation's press handling the minifier merged in) were moved unchanged
    // to SelectionStateLambdaLibraryCopies.kt; nothing in the project builds them.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = throw IllegalArgumentException("kind $kind")

    override fun invokeSuspend(o: Result<Any?>): Any? = throw IllegalArgumentException("kind $kind")
}
