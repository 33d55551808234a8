/*
 * Combines an optional details view, image view and styling into one serializable theme value.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.plp.super_cell.Styling
import com.dorravex.model.theme.plp.super_cell.SuperDetailsView
import com.dorravex.model.theme.plp.super_cell.SuperImageView
import kotlinx.serialization.Serializable

/**
 * Each part defaults to null, so an empty object decodes to a theme with nothing set.
 */
@Serializable
data class SuperCellTheme(
    val detailsView: SuperDetailsView? = null,
    val imageView: SuperImageView? = null,
    val styling: Styling? = null
)
