/*
 * Supplies a ViewModel provider factory: it resolves the Lazy passed as argument and uses that
 * owner's default factory when the owner has one, otherwise the default factory of the target
 * fragment. The case id only chooses which fragment type target is cast to. Ids 0, 1, 4, 6, 8 and
 * 24 have their own branches, and any other id treats target as an AccountFragment.
 */
package app.booking.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.productpage.ProductFragment
import app.bundle.ui.ChooseProductBundleFragment
import androidx.fragment.app.Fragment
import app.data.loaders.PageFragment
import pricing.InternationalPricingFragment
import account.AccountFragment

/**
 * argument must be a Lazy for every case; target is cast only when the resolved owner has no
 * default factory, and then must match the case's fragment type or the cast throws.
 */
class ViewModelFactorySupplier(
    private val caseId: Int,
    private val target: Any?,
    private val argument: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        // For example caseId 0 with an owner lacking a default factory falls back to the
        // AppointmentsFragment's own factory.
        0 -> (argument as Lazy<*>).value.let { owner ->
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as AppointmentsFragment).defaultViewModelProviderFactory)
        }
        1 -> (argument as Lazy<*>).value.let { owner ->
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as Fragment).defaultViewModelProviderFactory)
        }
        4 -> (argument as Lazy<*>).value.let { owner ->
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as PageFragment).defaultViewModelProviderFactory)
        }
        6 -> (argument as Lazy<*>).value.let { owner ->
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ProductFragment).defaultViewModelProviderFactory)
        }
        8 -> (argument as Lazy<*>).value.let { owner ->
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ChooseProductBundleFragment).defaultViewModelProviderFactory)
        }
        24 -> (argument as Lazy<*>).value.let { owner ->
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as InternationalPricingFragment).defaultViewModelProviderFactory)
        }
        else -> (argument as Lazy<*>).value.let { owner ->
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as AccountFragment).defaultViewModelProviderFactory)
        }
    }
}
