/*
 * Decodes a smart-search payload and, through three accessors, chooses between default lists and
 * query-driven lists; each accessor makes the same choice from query, so they always agree.
 */
package com.dorravex.model.api

import com.dorravex.model.api.product.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so a payload missing any list field still decodes and the
 * accessors never return null.
 */
@Serializable
data class SmartSearchDataResponse(
    @SerialName("popularSearches")
    val popularSearches: List<String> = emptyList(),
    @SerialName("searchSuggestions")
    val searchSuggestions: List<String> = emptyList(),
    @SerialName("popularCategories")
    val popularCategories: List<Category> = emptyList(),

    @SerialName("categoryResults")
    val categoryResults: List<Category> = emptyList(),
    @SerialName("productRecommendations")
    val productRecommendations: List<Product> = emptyList(),

    @SerialName("searchResults")
    val searchResults: List<Product> = emptyList(),
    @SerialName("query")
    val query: String? = null,
    @SerialName("totalProducts")
    val totalProducts: String? = null
){
    fun returnCategoryList(): List<Category>{
        // A null or empty query returns popularCategories; a query of "shoe" returns
        // categoryResults even when that list is empty, with no fallback.
        return if(query.isNullOrEmpty()){
            popularCategories
        } else {
            categoryResults
        }
    }
    fun returnSearchList(): List<String>{
        return if(query.isNullOrEmpty()){
            popularSearches
        } else {
            searchSuggestions
        }
    }
    fun returnSearchResult(): List<Product>{
        return if(query.isNullOrEmpty()){
            productRecommendations
        } else {
            searchResults
        }
    }
}
