/*
 * Wraps a two-argument suspend function so it can be started against a completion continuation,
 * using a context-free wrapper when the completion's context is EmptyCoroutineContext and a
 * context-carrying wrapper otherwise.
 */
package app.coroutine3

import continuations.ContextContinuation
import continuations.ContinuationLike
import coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

fun
        Function2<Any?, Any?, Any?>.createSuspendContinuation(
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>
): Continuation<Any?> =
    if (this is ContinuationLike) create(receiver, completion) else {
        val context = completion.context
        if (context === EmptyCoroutineContext) SuspendReceiverContinuation(completion, receiver, this)
        else SuspendReceiverWithContext(completion, context, this, receiver)
    }

/**
 * Falls back to the continuation itself when it is not a ContextContinuation or when intercepted
 * yields null.
 */
val Continuation<Any?>.interceptContinuation: Continuation<Any?>
    get() = (this as? ContextContinuation)?.intercepted() ?: this

fun Function2<Any?, Any?, Any?>.runSuspendBlock(
    receiver: Any?,
    completion: Continuation<Any?>
): Any? {
    val context = completion.context
    return (if (context === EmptyCoroutineContext) EmptyReceiverContinuation(completion) else ContextReceiverContinuation(completion, context)).run {
        this@runSuspendBlock.invoke(receiver, this)
    }
}
