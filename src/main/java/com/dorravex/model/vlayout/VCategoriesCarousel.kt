/*
 * Serializable carousel item adding one optional temp string to its inherited cell fields.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.Serializable

@Serializable
data class VCategoriesCarousel(
    val temp: String? = null
) : BaseCategoryCellView()
