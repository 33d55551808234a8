// Stands in for Channel.io's message form: the questions (inputs) a form asks.
package io.channel.plugin.android.model.entity

data class Form(
    val inputs: List<FormInput> = emptyList(),
    val submittedAt: Long? = null,
)

data class FormInput(
    val label: String? = null,
    val type: String? = null,
    val value: String? = null,
)
