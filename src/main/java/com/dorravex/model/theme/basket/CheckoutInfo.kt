/*
 * Serializable checkout title and message; either may be absent and then stays null.
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutInfo(val message: String? = null, val title: String? = null)
