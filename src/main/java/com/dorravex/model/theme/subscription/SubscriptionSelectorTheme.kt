package com.dorravex.model.theme.subscription

import kotlinx.serialization.Serializable
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding

/**
 * Theme for the subscription selector.
 * All parameters optional; omitted keys keep their defaults.
 */
@Serializable
data class SubscriptionSelectorTheme(
    val title: LabelTheme? = null,
    val subtitle: LabelTheme? = null,
    val regularPrice: LabelTheme? = null,
    val discountedPrice: LabelTheme? = null,
    val compareAtPrice: LabelTheme? = null,
    val discountBadge: LabelTheme? = null,
    val selectedOption: SubscriptionBackground = SubscriptionBackground(),
    val unselectedOption: SubscriptionBackground = SubscriptionBackground(),
    val labels: LabelTheme? = null,
    val externalPadding: Padding = Padding.empty,
    val spacing: Int = 0,
    val dropdown: LabelTheme? = null,
    val quantityDropdown: LabelTheme? = null,
    val subscriptionsQuantityDropdown: LabelTheme? = null,
    val subscriptionDropdown: LabelTheme? = null,
    val checkoutButton: CheckoutButtonTheme? = null,
    val disclaimerSubscribe: LabelTheme? = null,
    val disclaimerOneTime: LabelTheme? = null,
    val dividerText: LabelTheme? = null,
    /** Divider colour as a hex string. */
    val dividerTint: String = "#E9E9E9",
)
