/*
 * Holds the loyalty theme's optional navigation bar and transactions themes plus a login flag,
 * read through kotlinx.serialization.
 */
package com.dorravex.model.theme.loyalty

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing a key still decodes: absent themes become null
 * and the login flag false.
 */
@Serializable
data class LoyaltyTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("transactionsTheme")
    val transactionsTheme:  TransactionsTheme? = null,
    @SerialName("useLoginWhenLoggedOut")
    val useLoginWhenLoggedOut: Boolean = false
)
