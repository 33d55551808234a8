/*
 * Holds the search page theme as one page state for while searching and one for otherwise, read
 * from fixed serialized keys.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent smartSearchOptions key decodes to a default SmartSearchOptions(), but an explicit null
 * stays null.
 */
@Serializable
data class SmartSearchTheme(
    @SerialName("searching")
    val searching: SmartSearchPageState,
    @SerialName("notSearching")
    val notSearching: SmartSearchPageState,
    @SerialName("smartSearchOptions")
    val smartSearchOptions: SmartSearchOptions? = SmartSearchOptions(),
)
