/*
 * Holds the styling settings for a store-locations screen in one serializable data class, with
 * each JSON key spelled out to match its property name.
 */
package com.dorravex.model.theme.storelocation

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.SearchBarTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional: an empty
 * JSON object decodes to an instance with all fields null. directionsButton shares the LabelTheme
 * type with the label fields.
 */
@Serializable
data class StoreLocationsTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("searchBar")
    val searchBar: SearchBarTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("addressLabel")
    val addressLabel: LabelTheme? = null,
    @SerialName("directionsButton")
    val directionsButton: LabelTheme? = null,
    @SerialName("distanceLabel")
    val distanceLabel: LabelTheme? = null,
    @SerialName("nameLabel")
    val nameLabel: LabelTheme? = null,
    @SerialName("numberLabel")
    val numberLabel: LabelTheme? = null,
    @SerialName("storeCardStyle")
    val storeCardStyle: StoreCardStyle? = null
)
