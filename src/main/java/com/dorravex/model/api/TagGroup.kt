/*
 * Pairs a group title with its list of tags; unlike Tag, it carries no serialization annotation.
 */
package com.dorravex.model.api

data class TagGroup(
    val groupTitle: String,
    val tags: List<Tag>
)
