/*
 * Identifies a recommendation by uuid, with a category name that defaults to null.
 */
package com.dorravex.model.shared.product

data class ProductRecommendationKey(val uuid: String, val categoryName: String? = null)
