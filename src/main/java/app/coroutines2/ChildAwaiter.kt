/*
 * Reads the job's state when iteration starts, so each pass over the sequence sees the current
 * state. A single child handle yields one child, a node list yields each child node in it, and any
 * other state yields nothing.
 */
package app.coroutines2

import coroutineinternals.LockFreeLinkedListNode

/**
 * Lazily yields the child jobs attached to [job].
 */
fun ChildAwaiter(job: JobSupport): Sequence<ChildJob> = sequence {
    val state = JobSupport.stateUpdater.get(job)
    if (state is ChildHandleNode) {
        yield(state.childJob)
        return@sequence
    }
    if (state !is IncompleteState) {
        return@sequence
    }
    val list = state.getList() ?: return@sequence
    // The walk starts after the list head and stops on reaching it again, so the head itself is
    // never yielded.
    var node = LockFreeLinkedListNode.NEXT.get(list) as LockFreeLinkedListNode
    while (node != list) {
        if (node is ChildHandleNode) {
            yield(node.childJob)
        }
        node = node.getNextNode()
    }
}
