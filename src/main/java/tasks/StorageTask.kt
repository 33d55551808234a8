/*
 * Base storage task: shared storage holder, priority, and abstract execute.
 */
package tasks

import app.bridge2.TypedHolder

abstract class StorageTask(
    val storageHolder: TypedHolder,
    val priority: Int
) {
    abstract fun execute()
}
