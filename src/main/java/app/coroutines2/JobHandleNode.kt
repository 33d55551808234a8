/*
 * Base for handle nodes that a job keeps either as its whole state or inside its node list, and
 * dispose detaches the node from whichever of the two holds it. The lateinit job must be set
 * before dispose, getParent or toString runs. A node on its own reports that it is active and has
 * no list.
 */
package app.coroutines2

import coroutineinternals.LockFreeLinkedListNode
import coroutineinternals.RemovedNode

/**
 * A list node that belongs to a [JobSupport] and is removed from it on [dispose].
 */
abstract class JobHandleNode : LockFreeLinkedListNode(), DisposableHandle, IncompleteState {
    lateinit var job: JobSupport

    override fun getList(): NodeList? = null

    override fun isActive(): Boolean = true

    abstract val isCrossingLastParentJobSuspend: Boolean

    open fun getParent(): Job = job

    abstract fun onCancelled(cause: Throwable?)

    override fun dispose() {
        val currentJob = job
        while (true) {
            val stateUpdater = JobSupport.stateUpdater
            val state = stateUpdater.get(currentJob)
            // The state is re-read on every pass, so the job is handled in whatever form it has
            // now.
            if (state !is JobHandleNode) {
                // The job keeps its nodes in a list: unlink this node from it
                if (state is IncompleteState && state.getList() != null) {
                    while (true) {
                        val nextUpdater = LockFreeLinkedListNode.NEXT
                        val next = nextUpdater.get(this)
                        // A next pointer already wrapped in RemovedNode means this node is already
                        // removed. A next pointer that points to this node also ends the call.
                        if (next is RemovedNode) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as LockFreeLinkedListNode
                        val removedRefUpdater = LockFreeLinkedListNode.REMOVED_REF
                        // The wrapper for the next node is cached in REMOVED_REF and reused, so
                        // repeated attempts mark the node with the same object.
                        var removed = removedRefUpdater.get(nextNode) as RemovedNode?
                        if (removed == null) {
                            removed = RemovedNode(nextNode)
                            removedRefUpdater.set(nextNode, removed)
                        }
                        do {
                            // Swapping next for the wrapper marks this node as removed, and
                            // finishRemove completes the unlink. If next has changed, the loop
                            // reads it again.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.finishRemove()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // Another node is the job's whole state, so this node is not held there and dispose
            // stops.
            if (state !== this) {
                break
            }
            // This node is the job's whole state: replace it with the empty active state
            val emptyState = CoroutineSupport.EMPTY_ACTIVE
            do {
                if (stateUpdater.compareAndSet(currentJob, state, emptyState)) {
                    return
                }
            } while (stateUpdater.get(currentJob) === state)
        }
    }

    override fun toString(): String =
        "${javaClass.simpleName}@${CoroutineSupport.hexAddress(this)}[job@${CoroutineSupport.hexAddress(job)}]"
}
