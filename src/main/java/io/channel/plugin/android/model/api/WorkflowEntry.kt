/*
 * Pairs a Workflow with a nullable bot, a message defaulting to null, and a useAlf flag kept apart
 * from the Workflow's own.
 */
package io.channel.plugin.android.model.api

internal data class WorkflowEntry(
    val workflow: Workflow,
    val bot: Bot?,
    val message: NestedMessage? = null,
    val useAlf: Boolean
)
