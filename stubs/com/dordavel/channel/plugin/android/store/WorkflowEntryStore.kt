// Stands in for Channel.io's WorkflowEntryStore: the workflow a new chat starts with, if any.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.model.api.WorkflowEntry

internal class WorkflowEntryStore : Store() {
    val workflowEntry = State<WorkflowEntry?>(null)

    override fun reset() {
        workflowEntry.reset()
    }

    companion object {
        @JvmStatic
        fun get(): WorkflowEntryStore = getInstance(WorkflowEntryStore::class.java)
    }
}
