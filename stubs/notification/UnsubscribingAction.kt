// Stands in for RxJava 1's internal scheduled action that runs an action on a worker and then
// releases the worker (internal to rxjava 1.3.8).
package notification

import rx.Scheduler
import rx.functions.Action0

class UnsubscribingAction(private val action: Action0, private val worker: Scheduler.Worker) : Action0 {
    override fun call() {
        try {
            action.call()
        } finally {
            worker.unsubscribe()
        }
    }
}
