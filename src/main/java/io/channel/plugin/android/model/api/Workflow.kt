/*
 * Holds one workflow's fields as an immutable value that is compared, hashed and copied by all
 * fifteen of them.
 */
package io.channel.plugin.android.model.api

/**
 * Only revisionId may be null, and it defaults to null when omitted.
 */
internal data class Workflow(
    val id: String,
    val channelId: String,
    val triggerType: String,
    val exclusive: Boolean,
    val revisionId: String? = null,
    val name: String,
    val rank: Long,
    val state: String,
    val managerId: String,
    val useAlf: Boolean,
    val start: Int,
    val stop: Int,
    val chatOpen: Int,
    val createdAt: Long,
    val updatedAt: Long
)
