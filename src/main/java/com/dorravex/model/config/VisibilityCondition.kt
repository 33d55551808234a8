/*
 * Decoding reads a module's condition string and matches it against the SerialName values below,
 * case included, so the JSON spelling decides the match, not the constant's name. Under
 * kotlinx.serialization's default Json settings, a string that matches none of them fails
 * decoding.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The condition a layout module needs to be shown; a module without one is always shown.
 */
@Serializable
enum class VisibilityCondition {
    /**
     * outOfStockVariation and outOfStock are each matched as whole strings, so one never decodes
     * as the other.
     */
    @SerialName("outOfStockVariation")
    OutOfStockVariation,
    @SerialName("outOfStock")
    OutOfStock,
    @SerialName("inStock")
    InStock,
    @SerialName("relatedCategoryRequired")
    RelatedCategoryRequired,
    @SerialName("relatedProductsRequired")
    RelatedProductsRequired,
    @SerialName("bookmarksRequired")
    BookmarksRequired,
    @SerialName("logInRequired")
    LogInRequired,
    @SerialName("logOutRequired")
    LogOutRequired,
    @SerialName("isDisplayingSubscriptionSelector")
    IsDisplayingSubscriptionSelector,
    @SerialName("recentlyViewedProductsNotEmpty")
    RecentlyViewedProductsNotEmpty,
    @SerialName("customerTag")
    CustomerTag,
    @SerialName("sale")
    Sale,
    @SerialName("new")
    New,
    @SerialName("reviewsRequired")
    ReviewsRequired,
}
