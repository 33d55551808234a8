/*
 * Holds the settings for a review-cards layout item, read and written with kotlinx.serialization.
 * Each property maps to the JSON key named in its SerialName, and a key missing from the input
 * takes the property's default value.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name is what kotlinx.serialization records as this subclass's type name
 * when it is serialized polymorphically as a VLayoutItemAttributes. Most settings are nullable and
 * default to null, so a setting the input leaves out stays distinguishable from one it gives.
 * Border width and padding default to 0, and hideRatingBar and the two review capitalisation flags
 * default to false, so those always hold a concrete value.
 */
@Serializable
@SerialName("VReviewCards")
data class VReviewCards(
    @SerialName("title")
    val title: String? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("customFont")
    val customFont: Boolean? = null,
    @SerialName("titleFontSize")
    val titleFontSize: Int? = null,
    @SerialName("titleFontColor")
    val titleFontColor: ColorConfig? = null,
    @SerialName("titleFontType")
    val titleFontType: String? = null,
    @SerialName("titleCapitalised")
    val titleCapitalised: Boolean? = null,
    @SerialName("reviewCardBorderColor")
    val reviewCardBorderColor: ColorConfig? = null,
    @SerialName("reviewCardBorderWidth")
    val reviewCardBorderWidth: Int = 0,
    @SerialName("reviewTitleFontType")
    val reviewTitleFontType: String? = null,
    @SerialName("reviewTitleFontColor")
    val reviewTitleFontColor: ColorConfig? = null,
    @SerialName("reviewTitleFontSize")
    val reviewTitleFontSize: Int? = null,
    @SerialName("reviewBodyFontType")
    val reviewBodyFontType: String? = null,
    @SerialName("reviewBodyFontColor")
    val reviewBodyFontColor: ColorConfig? = null,
    @SerialName("reviewBodyFontSize")
    val reviewBodyFontSize: Int? = null,
    @SerialName("reviewService")
    val reviewService: String? = null,
    @SerialName("ratingColor")
    val ratingColor: ColorConfig? = null,
    @SerialName("cardColor")
    val cardColor: ColorConfig? = null,
    @SerialName("reviewMaxLines")
    val reviewMaxLines: Int? = null,
    @SerialName("showReviewsCount")
    val showReviewsCount: Boolean? = null,
    @SerialName("showReviewDate")
    val showReviewDate: Boolean? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("cornerRadius")
    val cornerRadius: Float? = null,
    @SerialName("hideRatingBar")
    val hideRatingBar: Boolean = false,
    @SerialName("reviewBodyCapitalised")
    val reviewBodyCapitalised: Boolean = false,
    @SerialName("reviewTitleCapitalised")
    val reviewTitleCapitalised: Boolean = false,
    @SerialName("reviewTitleTextKerning")
    val reviewTitleTextKerning: Float? = null,
    @SerialName("reviewBodyTextKerning")
    val reviewBodyTextKerning: Float? = null
) : VLayoutItemAttributes()
