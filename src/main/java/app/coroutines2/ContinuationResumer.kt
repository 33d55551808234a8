/*
 * A job handle node that resumes a reusable continuation once its job is cancelled, with
 * switchingId choosing the path: id 0 resumes through the job-suspend path, and any other id
 * resumes plainly with Unit. For id 0 it first settles the dispatched continuation's reusable
 * state with compare-and-set loops, so a claimed continuation is handed the token instead of being
 * resumed here.
 */
package app.coroutines2

import coroutineinternals.DispatchedConstants
import coroutineinternals.DispatchedContinuation

class ContinuationResumer(
    val continuation: ReusableContinuation,
    val switchingId: Int,
) : JobHandleNode() {

    override val isCrossingLastParentJobSuspend: Boolean
        get() = when (switchingId) {
            0 -> true
            else -> false
        }

    override fun onCancelled(cause: Throwable?) {
        val continuation = this.continuation
        when (switchingId) {
            0 -> {
                // The token is taken first because both the hand-off to a claimed continuation and
                // the final resume use it.
                val token = continuation.decrementChildJobAndGetToken(job)
                if (continuation.isReusable()) {
                    val dispatched = continuation.suspendedJobToken as DispatchedContinuation
                    loop@ while (true) {
                        val stateUpdater = DispatchedContinuation.REUSABLE_STATE
                        val tokenStatus = stateUpdater.get(dispatched)
                        val claimed = DispatchedConstants.CLAIMED
                        if (tokenStatus == claimed) {
                            // Hand the cause to the claimed continuation instead of cancelling it here
                            do {
                                if (stateUpdater.compareAndSet(dispatched, claimed, token)) {
                                    return
                                }
                            } while (stateUpdater.get(dispatched) === claimed)
                            // The compare-and-set failed because the state moved off CLAIMED, so
                            // the outer loop re-reads it and classifies the new value.
                            continue
                        }
                        // A Throwable already stored means the state was settled elsewhere, so
                        // this returns without resuming.
                        if (tokenStatus is Throwable) {
                            return
                        }
                        // Any other state is cleared to null before resuming. If the
                        // compare-and-set fails and the value has changed, the outer loop starts
                        // again.
                        do {
                            if (stateUpdater.compareAndSet(dispatched, tokenStatus, null)) {
                                break@loop
                            }
                        } while (stateUpdater.get(dispatched) === tokenStatus)
                    }
                }
                continuation.resumeFromJobSuspend(token)
                if (!continuation.isReusable()) {
                    continuation.detachChild()
                }
            }

            else -> continuation.resumeWith(Result.success(Unit))
        }
    }
}
