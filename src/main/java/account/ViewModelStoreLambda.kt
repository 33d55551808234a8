/*
 * Builds one zero-argument function object whose result depends on an integer kind: either a
 * ViewModel provider factory or a log message string. For factory kinds, argument is a Lazy that
 * yields a ViewModelStoreOwner and target is the fragment whose own factory is the fallback. For
 * message kinds, target is ignored and argument is appended to a fixed text prefix. Callers must
 * pair each kind with matching target and argument types, or invoke throws on the cast.
 */
package account

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import app.settings4.SettingsFragment
import app.addresses.AddressFragment
import app.address.AddressFormFragment
import app.account.ClassicAccountDetailsFragment
import app.account.AccountDetailsFragment
import app.search3.FilterFragment
import app.search3.SortFilterDialogFragment
import account.address.AccountAddressFragment

/**
 * Runs the no-argument callback selected by [kind] over the captured [target] and [argument].
 */
class ViewModelStoreLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Any kind not listed, not only 25, falls to the else branch, so an unknown kind is treated as
     * a SettingsFragment request and fails on the cast if the types differ.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Uses the owner's factory when the owner has a default one. Otherwise it uses the fragment's
            // own factory.
            val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AccountFragment2).defaultViewModelProviderFactory
        }

        // The cast to String throws when argument is null or another type, so message kinds need a
        // non-null String.
        1 -> {
            "PushBase_8.3.0_ActionParser actionFromJson() : Not a supported action : " + (argument as String)
        }

        2 -> {
            "PushBase_8.3.0__PushBaseRepository getLastShownNotificationTag() : Notification Tag: " + (argument as String)
        }

        3 -> {
            // Reading the Lazy here runs its initializer on the first invoke rather than at
            // construction, and later invokes reuse that value.
            val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ClassicAccountDetailsFragment).defaultViewModelProviderFactory
        }

        4 -> {
            // Example: an androidx Fragment owner implements HasDefaultViewModelProviderFactory,
            // so its factory is used; an owner that only implements ViewModelStoreOwner gives null
            // from the safe cast, and the elvis picks the target fragment's factory.
            val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AccountDetailsFragment).defaultViewModelProviderFactory
        }

        8 -> {
            val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AccountAddressFragment).defaultViewModelProviderFactory
        }

        11 -> {
            val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AddressFormFragment).defaultViewModelProviderFactory
        }

        // String concatenation calls the Bundle's toString, so the payload text comes from that
        // method's output.
        14 -> {
            "PushBase_8.3.0_PushMessageListener customizeNotification() : Payload: " + (argument as Bundle)
        }

        16 -> {
            "PushBase_8.3.0_PushMessageListener handleCustomAction() : Custom action callback. Payload: " + (argument as String)
        }

        17 -> {
            val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as SortFilterDialogFragment).defaultViewModelProviderFactory
        }

        18 -> {
            val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as FilterFragment).defaultViewModelProviderFactory
        }

        19 -> {
            val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AddressFragment).defaultViewModelProviderFactory
        }

        // Kind 25; the other kinds held library code (ViewModelStoreLambdaLibraryCopies.kt).
        // Kind 25. The library kinds are in ViewModelStoreLambdaLibraryCopies.kt.
        else -> {
            // The fallback repeats the kind 0 pattern, with SettingsFragment as the fragment whose
            // factory is used.
            val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as SettingsFragment).defaultViewModelProviderFactory
        }
    }
}
