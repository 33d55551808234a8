/*
 * Holds one workflow button as an immutable value whose four string fields are all required and
 * non-null.
 */
package io.channel.plugin.android.model.api

internal data class WorkflowButton(
    val id: String,
    val name: String,
    val type: String,
    val nextSectionId: String
)
