/*
 * Implements a one-argument function object whose behaviour is chosen by switchingId: each id
 * casts the receiver and the argument to fixed types and forwards to a view model, fragment,
 * router, service or task. Ids that write a state flow retry a compare-and-set until the flow
 * accepts a copy built from the value it holds at that moment. Ids 12 and 14 return a Boolean, ids
 * 8, 9 and 10 return the forwarded call's result, and the others return Unit.
 */
package app.coroutines2

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.account.AccountDetailsFragment
import app.account.AccountDetailsState
import app.account.AccountDetailsViewModel
import app.account.ClassicAccountDetailsFragment
import app.account.Placeholder
import app.account.PrimaryDialog
import app.account.SecondaryDialog
import app.account.ToastMessage
import app.login.StartScreenItem
import app.filter.FilterGroupState
import app.filter.FilterViewModel
import app.homepage.PageViewModel
import app.homepage.AddToWishlistCoroutine
import app.login.StartScreenViewModel
import app.settings4.CodeUpdateTask
import app.settings4.SettingsViewModel
import app.theme.mapping.Router
import com.dorravex.model.shared.product.ProductState
import ui.showMessageDialog
import errors.ErrorHandler
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import requests.Request
import services.RequestService
import tasks.SuspendTask

/**
 * Bound function references sharing one class; [switchingId] selects the referenced member.
 */
class FunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val switchingId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Dispatches on switchingId and casts p to the type that member takes, so a wrong argument
     * type throws ClassCastException. Ids whose library code was moved out throw
     * IllegalArgumentException.
     */
    override fun invoke(p: Any?): Any? {
        return when (switchingId) {
            1 -> {
                // The int is written to phoneCountryCode. The copy keeps every other field of the
                // state read on this pass, so a value of 44 changes only that one field.
                val creditDelta = (p as Number).toInt()
                val viewModel = receiver as AccountDetailsViewModel
                while (true) {
                    val stateFlow = viewModel._stateFlow
                    val value = stateFlow.value
                    if (stateFlow.compareAndSet(value, (value as AccountDetailsState).copy(phoneCountryCode = creditDelta))) {
                        break
                    }
                }
                Unit
            }

            2 -> {
                // This is the same update as id 1: the int goes into phoneCountryCode through the
                // same retry loop.
                val creditReset = (p as Number).toInt()
                val viewModel = receiver as AccountDetailsViewModel
                while (true) {
                    val stateFlow = viewModel._stateFlow
                    val value = stateFlow.value
                    if (stateFlow.compareAndSet(value, (value as AccountDetailsState).copy(phoneCountryCode = creditReset))) {
                        break
                    }
                }
                Unit
            }

            3 -> {
                val state = p as Placeholder
                val fragment = receiver as ClassicAccountDetailsFragment
                // Dialogs use requireContext, which throws when the fragment is not attached. The
                // toast uses the nullable context instead.
                when (state) {
                    PrimaryDialog -> showMessageDialog(fragment.requireContext(), 2131953601, 2131953602)
                    SecondaryDialog -> showMessageDialog(fragment.requireContext(), 2131952265, 2131952599)
                    ToastMessage -> Toast.makeText(fragment.context, 2131951651, 0).show()
                }
                Unit
            }

            4 -> {
                val state = p as Placeholder
                val fragment = receiver as AccountDetailsFragment
                // This is the same handling as id 3, applied to AccountDetailsFragment.
                when (state) {
                    PrimaryDialog -> showMessageDialog(fragment.requireContext(), 2131953601, 2131953602)
                    SecondaryDialog -> showMessageDialog(fragment.requireContext(), 2131952265, 2131952599)
                    ToastMessage -> Toast.makeText(fragment.context, 2131951651, 0).show()
                }
                Unit
            }

            5 -> {
                // The argument may be null, and a null Throwable is passed to onError unchanged.
                val exception = p as Throwable?
                val channel = receiver as ErrorHandler
                channel.onError(exception)
                Unit
            }

            6 -> {
                // Ids 6 and 7 both forward the group to selectGroup.
                val filterGroupState = p as FilterGroupState
                val viewModel = receiver as FilterViewModel
                viewModel.selectGroup(filterGroupState)
                Unit
            }

            7 -> {
                val selectedGroup = p as FilterGroupState
                val viewModel = receiver as FilterViewModel
                viewModel.selectGroup(selectedGroup)
                Unit
            }

            8 -> {
                val continuation = p as Continuation<*>
                val _this = receiver as SuspendTask
                // The result of execute is returned unchanged to whoever supplied the
                // continuation.
                val ret0 = SuspendTask.execute(_this, continuation)
                ret0
            }

            9 -> {
                val request = p as Request
                val service = receiver as RequestService
                // Unlike the ids that return Unit, this returns whatever process gives back. Id 10
                // does the same with prepare.
                val ret0 = service.process(request)
                ret0
            }

            10 -> {
                val request = p as Request
                val service = receiver as RequestService
                val ret0 = service.prepare(request)
                ret0
            }

            12 -> {
                val countryCode = p as String
                val viewModel = receiver as SettingsViewModel
                val settings = viewModel.state.value
                // When no settings are loaded, the safe call yields null. A non-null code such as
                // "US" then differs from it, so the result is true.
                val countryChanged = settings?.countryCode != countryCode
                countryChanged
            }

            13 -> {
                val countryCode = p as String
                val viewModel = receiver as SettingsViewModel
                // The launch returns at once. The code update runs later on Dispatchers.IO and is
                // cancelled together with viewModelScope.
                viewModel.viewModelScope.launch(Dispatchers.IO) { CodeUpdateTask(viewModel, countryCode)() }
                Unit
            }

            14 -> {
                val language = p as String
                val viewModel = receiver as SettingsViewModel
                val settings = viewModel.state.value
                // This is the same check as id 12, applied to languageCode: it is true when no
                // settings exist or when the language differs.
                val languageChanged = settings?.languageCode != language
                languageChanged
            }

            17 -> {
                val url = p as String
                val router = receiver as Router
                // Ids 17 to 20 and id 22 all pass the string to openUrl.
                router.openUrl(url)
                Unit
            }

            18 -> {
                val url = p as String
                val router = receiver as Router
                router.openUrl(url)
                Unit
            }

            19 -> {
                val url = p as String
                val router = receiver as Router
                router.openUrl(url)
                Unit
            }

            20 -> {
                val url = p as String
                val router = receiver as Router
                router.openUrl(url)
                Unit
            }

            21 -> {
                // A null product state is allowed and is passed straight to showQuantityPicker.
                val productState = p as ProductState?
                val router = receiver as Router
                router.showQuantityPicker(productState)
                Unit
            }

            22 -> {
                val url = p as String
                val router = receiver as Router
                router.openUrl(url)
                Unit
            }

            23 -> {
                val position = (p as Number).toInt()
                val viewModel = receiver as PageViewModel
                val configManager = viewModel.vennConfig
                val preferences = configManager.infoConfig.discoverImagePreferences
                // Nothing changes when the preference list is null or empty.
                if (preferences != null && !preferences.isEmpty()) {
                    var altText: String? = null
                    val allPreferences = configManager.infoConfig.discoverImagePreferences
                    if (allPreferences != null) {
                        // Takes the first preference whose index equals the position. For example,
                        // position 2 with no preference at index 2 leaves altText null, and null
                        // is then published.
                        val preference = allPreferences.firstOrNull { it.index == position }
                        if (preference != null) {
                            altText = preference.altText
                        }
                    }
                    // The alt text is stored on the image context first, and the flow then
                    // receives the value read back from it.
                    val imageContext = viewModel.imagePreferenceContext
                    imageContext.altTextOfPreferredImages = altText
                    while (true) {
                        val altTextFlow = viewModel.pendingText
                        val current = altTextFlow.value
                        if (altTextFlow.compareAndSet(current, imageContext.altTextOfPreferredImages)) {
                            break
                        }
                    }
                }
                Unit
            }

            24 -> {
                val productState = p as ProductState
                val viewModel = receiver as PageViewModel
                // Adding to the wishlist runs on an IO coroutine, so this returns Unit before that
                // work finishes.
                viewModel.viewModelScope.launch(Dispatchers.IO) { AddToWishlistCoroutine(viewModel, productState)() }
                Unit
            }

            25 -> {
                val item = p as StartScreenItem
                val viewModel = receiver as StartScreenViewModel
                // Ids 25 and 26 both pass the item to processReviewsAndHeader.
                viewModel.processReviewsAndHeader(item)
                Unit
            }

            26 -> {
                val selectedItem = p as StartScreenItem
                val viewModel = receiver as StartScreenViewModel
                viewModel.processReviewsAndHeader(selectedItem)
                Unit
            }

            // 27, 28 and the last branch were the Checkout Sheet Kit's dialog (progress bar, loading
            // chrome, failure reload), moved to FunctionReferenceLibraryCopies.kt; nothing in the
            // project builds these ids.
            else -> throw IllegalArgumentException("switchingId $switchingId")
        }
    }
}
