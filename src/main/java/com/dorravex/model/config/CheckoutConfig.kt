/*
 * Holds the checkout type; absent input defaults to Liquid, while an explicit null stays null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutConfig(
	val shopifyCheckoutType: CheckoutType? = CheckoutType.Liquid,
)
