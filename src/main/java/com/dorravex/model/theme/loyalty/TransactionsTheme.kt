/*
 * Serializable styling for a transactions screen, pairing an optional cell theme with an optional
 * navigation bar theme.
 */
package com.dorravex.model.theme.loyalty

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either key may be absent from the input; its property then decodes to its null default.
 */
@Serializable
data class TransactionsTheme(
    @SerialName("cell")
    val cell: TransactionsCellTheme? = null,
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null
)
