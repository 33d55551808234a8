/*
 * Bridges suspend blocks into RxJava 1 types and adds Result helpers that let coroutine
 * cancellation through. suspendToObservable and suspendToSingle launch the block in the given
 * scope when subscribed. They push its value or error to the subscriber, and cancel the job when
 * the subscriber goes away. Throughout, CancellationException is rethrown rather than reported as
 * a failure, so cancelling the scope ends the coroutine without emitting an error.
 */
package io.channel.plugin.android.extension

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.Emitter
import rx.Observable
import rx.Single
import rx.subscriptions.Subscriptions

@Suppress("UsePropertyAccessSyntax")
fun <T> suspendToObservable(
    coroutineScope: CoroutineScope,
    backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.BUFFER,
    block: suspend () -> T
): Observable<T> {
    return Observable.create<T>(
        { emitter ->
            val job = coroutineScope.launch {
                try {
                    emitter.onNext(block.let { it() })
                    emitter.onCompleted()
                } catch (e: CancellationException) {
                    // Rethrowing keeps cancellation inside the coroutine machinery instead of
                    // handing it to the emitter as an onError.
                    throw e
                } catch (e: Throwable) {
                    emitter.onError(e)
                }
            }
            // Unsubscribing from the Observable cancels the running job.
            emitter.setCancellation { job.cancel() }
        },
        backpressureMode
    )
}

fun <T> suspendToSingle(coroutineScope: CoroutineScope, block: suspend () -> T): Single<T> {
    return Single.create<T> { subscriber ->
        val job = coroutineScope.launch {
            try {
                val result = block.let { it() }
                // The result is dropped if the subscriber has already unsubscribed.
                if (!subscriber.isUnsubscribed) {
                    subscriber.onSuccess(result)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (!subscriber.isUnsubscribed) {
                    subscriber.onError(e)
                }
            }
        }
        subscriber.add(Subscriptions.create {
            job.cancel()
        })
    }
}

/**
 * Runs action for any failure except coroutine cancellation, which is rethrown. It returns the
 * same Result, so calls can be chained.
 */
inline fun <T> Result<T>.onSuspendFailure(action: (exception: Throwable) -> Unit): Result<T> {
    exceptionOrNull()?.let { throwable ->
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        action(throwable)
    }
    return this
}

@Suppress("BanInlineOptionalParameters")
suspend inline fun <R> runSuspendCatching(block: suspend () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
