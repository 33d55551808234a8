/*
 * Lists three pagination styles, each read from and written as the camel-case name given in its
 * SerialName.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaginationStyle {
    @SerialName("automaticPagination") AUTOMATIC_PAGINATION,
    @SerialName("manualPagination") MANUAL_PAGINATION,
    @SerialName("firstPageManualPagination") FIRST_PAGE_MANUAL_PAGINATION,
    ;
}
