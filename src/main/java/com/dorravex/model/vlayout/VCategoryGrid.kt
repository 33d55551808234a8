/*
 * Declares a serializable cell model holding one optional string.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.Serializable

/**
 * Data-class equality and hashing compare only temp, not inherited state.
 */
@Serializable
data class VCategoryGrid(val temp: String? = null) : BaseCategoryCellView() {
}
