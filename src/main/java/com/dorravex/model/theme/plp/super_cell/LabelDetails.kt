/*
 * Holds the serializable settings for one label: where its value comes from, its theme, metafield
 * and tag keys, a rating view, an action and a quantity-picker theme, all optional.
 */
package com.dorravex.model.theme.plp.super_cell

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.QuantityPickerTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing JSON key decodes as null, except showEmptyIfNoValue,
 * which becomes true; an explicit null still decodes as null.
 */
@Serializable
data class LabelDetails(
    @SerialName("source")
    val source: LabelSource? = null,
    @SerialName("theme")
    val theme: LabelTheme? = null,
    @SerialName("showEmptyIfNoValue")
    val showEmptyIfNoValue: Boolean? = true,
    @SerialName("metafieldKeys")
    val metafieldKeys: List<String>? = null,
    @SerialName("tagKeys")
    val tagKeys: List<String>? = null,
    @SerialName("ratingViewLabel")
    val ratingViewLabel: RatingViewLabel? = null,
    @SerialName("dynamicLabelKey")
    val dynamicLabelKey: String? = null,
    @SerialName("actionDetail")
    val actionDetail: SuperActionDetail? = null,
    @SerialName("quantityPickerTheme")
    val quantityPickerTheme: QuantityPickerTheme? = null
)
