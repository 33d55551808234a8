/*
 * Reads one typed entry from a fragment's arguments Bundle, and serves as the initializer of a
 * `lazy` delegate, so the read happens on the first access to the Lazy value rather than when the
 * fragment is constructed. `caseIndex` picks both the fragment type that `target` is cast to and
 * the key that is read. Cases 0, 1, 2, 4, 12 and 14 throw IllegalArgumentException naming the key
 * when the entry is missing or has another type. Cases 3, 8 and 15 return null in that situation
 * instead.
 */
package app.onboarding

import app.basket3.BasketPageFragment
import app.blog2.BlogPostFragment
import app.fragment2.InstagramPostFragment
import app.theme.mapping.LoginScreenState
import onboarding.notifications.NotificationsFragment
import app.main2.OccasionsFragment
import app.product.selector.ProductFragment
import restock.detail.RestockFragment
import app.login.StartScreenFragment

/**
 * Deferred computations, the one run being chosen by [caseIndex]; each reads what it needs from [target].
 */
class DeferredArgument(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int
) : Function0<Any?> {
    /**
     * The branch is chosen by caseIndex and target must be of the type that branch casts to, or
     * the cast throws ClassCastException.
     */
    override fun invoke(): Any? {
        // When the fragment has no arguments Bundle, the safe call yields null, which fails every
        // type check below; a missing Bundle therefore acts the same as a missing key.
        when (caseIndex) {
            0 -> {
                val first: FirstInstallOnboardingFragment = target as FirstInstallOnboardingFragment
                val value: Any? = first.arguments?.get("navigateToNotificationPermission")
                // No conversion is done: true under the key returns true, but the String "true"
                // throws.
                return if (value is Boolean) value else throw IllegalArgumentException("navigateToNotificationPermission")
            }

            1 -> {
                val first: RestockFragment = target as RestockFragment
                val value: Any? = first.arguments?.get("PRODUCT_ID")
                return if (value is String) value else throw IllegalArgumentException("PRODUCT_ID")
            }

            2 -> {
                val first: StartScreenFragment = target as StartScreenFragment
                val value: Any? = first.arguments?.get("router_type")
                // The entry must be a LoginScreenState instance; cases 2 and 12 apply the same key
                // and check to different fragment types.
                return if (value is LoginScreenState) value else throw IllegalArgumentException(
                    "router_type"
                )
            }

            3 -> {
                val first: ProductFragment = target as ProductFragment
                val value: Any? = first.arguments?.get("PRODUCT_ID")
                // Case 1 reads the same PRODUCT_ID key but throws, while here a missing or
                // non-String value gives null, so callers of case 3 must handle null.
                if (value is String) return value else return null
            }

            4 -> {
                val first: InstagramPostFragment = target as InstagramPostFragment
                val value: Any? = first.arguments?.get("POST_ID_EXTRA")
                return if (value is String) value else throw IllegalArgumentException("POST_ID_EXTRA")
            }

            8 -> {
                val first: BasketPageFragment = target as BasketPageFragment
                val value: Any? = first.arguments?.get("BUNDLE_TAB_BAR_ITEM_ID")
                // An Int is returned boxed; a Long or String stored under this key gives null, not
                // a converted number.
                if (value is Int) return value else return null
            }

            12 -> {
                val first: NotificationsFragment = target as NotificationsFragment
                val value: Any? = first.arguments?.get("router_type")
                return if (value is LoginScreenState) value else throw IllegalArgumentException(
                    "router_type"
                )
            }

            14 -> {
                val first: BlogPostFragment = target as BlogPostFragment
                val value: Any? = first.arguments?.get("BLOG_POST_ID")
                return if (value is String) value else throw IllegalArgumentException("BLOG_POST_ID")
            }

            15 -> {
                val first: OccasionsFragment = target as OccasionsFragment
                val value: Any? = first.arguments?.get("BUNDLE_TAB_BAR_ITEM_ID")
                // Same key and null-on-mismatch rule as case 8, applied to OccasionsFragment.
                if (value is Int) return value else return null
            }

            // The other cases of the minified class are kotlin-reflect internals, kept in
            // DeferredArgumentLibraryCopies.kt (out of the build): nothing in the app uses them.
            else -> throw IllegalArgumentException("caseIndex $caseIndex")
        }
    }
}
