// Stands in for RxJava 1's internal subject state (internal to rxjava 1.3.8): the latest value of
// a subject, and one observer with its first-emission and emitting flags and the values queued
// while it emits.
package emission

import rx.Observer

class LatestValueHolder(@Volatile var latest: Any?)

class EmittingObserver(val observer: Observer<Any?>) {
    var first: Boolean = true
    var emitting: Boolean = false
    var queue: List<*>? = null
}
