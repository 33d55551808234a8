package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Metadata for module pages.
 * Contains additional information about the page.
 */
@Serializable
data class ModulePagesMeteData(
    @SerialName("title")
    val title: String?,
)
