/*
 * Holds one page's loading flag, module list, display and input data, and optional theme and title
 * together.
 */
package com.dorravex.model.shared

import com.dorravex.model.api.PageTheme
import com.dorravex.model.config.ModuleConfig

/**
 * No field has a default, so every caller must pass all six values.
 */
data class PageContent(
    val isLoading: Boolean,
    val moduleList: List<ModuleConfig>,
    val displayData: PageData,
    val userPageInputData: UserPageInputData,
    val theme: PageTheme?,
    val pageTitle: String?
)
