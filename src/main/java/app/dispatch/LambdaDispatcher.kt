/*
 * Routes a two-argument call to one of several view-model, fragment or navigator actions, chosen
 * by the integer index fixed at construction. Each branch casts the bound receiver and both
 * arguments to the types it expects, so a mismatched index, receiver or argument type fails with a
 * ClassCastException at call time. Most branches forward straight to one receiver method. The
 * filter and sort branches build fragments and show them through the navigator's activity, and two
 * branches change a basket quantity only when the product's quantity is known and has a variation
 * id. Every branch except the one that throws returns Unit.
 */
package app.dispatch

import app.account.AccountDetailsViewModel
import app.address.AddressFieldType
import app.address.AddressViewModel
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.dorravex.model.config.ScreenType
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import app.di.ConfigManager
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import app.filter.FilterViewModel
import app.filter.sheet.FilterBottomSheet
import filterui.FilterPageFragment
import app.homepage.HomepageFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation.VennNavigator as Navigator
import app.productlist.ProductListViewModel
import app.productpage.ProductPageViewModel
import products.ProductQuantityHandler
import app.search.SearchViewModel
import sort.SortBottomSheetFragment
import timber.log.Timber

/**
 * Bound function reference with two arguments; [index] selects which target is invoked on the receiver.
 */
class LambdaDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Several indices share one action: 2, 4 and 5; 3 and 25; 11 and 12; 14 through 21; 22 and
        // 23; and 28 with the else branch. Any index not listed, such as 1, 13, 24 or 27, reaches
        // else.
        when (index) {
            2 -> {
                val state = p1 as ProductState
                // The quantity is read as any Number and narrowed with toInt(), so a Long or
                // Double is truncated rather than rejected; for example 2.9 becomes 2.
                val intValue = (p2 as Number).toInt()
                (this.receiver as ProductPageViewModel).addToBasket(state, intValue)
                return Unit
            }

            3 -> {
                (this.receiver as ProductPageViewModel).selectOption(p1 as String, p2 as String)
                return Unit
            }

            4 -> {
                val state = p1 as ProductState
                val intValue = (p2 as Number).toInt()
                (this.receiver as ProductPageViewModel).addToBasket(state, intValue)
                return Unit
            }

            5 -> {
                val state = p1 as ProductState
                val intValue = (p2 as Number).toInt()
                (this.receiver as ProductPageViewModel).addToBasket(state, intValue)
                return Unit
            }

            6 -> {
                // Both category id and query may be null and go into the fragment's bundle
                // unchanged under the same two keys used by the sort branch.
                val categoryId = p1 as String?
                val query = p2 as String?
                val receiver = this.receiver as Navigator
                Timber.d("FRAGMENT TRACK FILTER")
                // vennConfig must be a ConfigManager or this cast throws. A null screenType map or
                // a missing "filter" key leaves type null, which takes the full-page path below.
                val screenType = (receiver.vennConfig as ConfigManager).getInfoConfig().screenType
                val type = screenType?.get("filter")
                val activity = receiver.activity
                // The modal path shows the sheet over the current screen with the
                // "filter_fragment" tag and adds no back stack entry here.
                if (type == ScreenType.Modal) {
                    val fragment = FilterBottomSheet()
                    fragment.arguments = bundleOf(Pair("CATEGORY_ID", categoryId), Pair("QUERY", query))
                    fragment.show(activity.supportFragmentManager, "filter_fragment")
                } else {
                    val supportFragmentManager = activity.supportFragmentManager
                    // The full-page path runs as a single transaction: animations are set first,
                    // because setCustomAnimations only applies to operations added after it.
                    val transaction = supportFragmentManager.beginTransaction()
                    // Enter, exit, pop-enter and pop-exit animations
                    // (the app's enter and exit anims by name: aapt 1 gives attrs the type 0x01, so no anim
                    // can hold the ids that stood here, 2130772041 and 2130772042: 0x7f010049 and 0x7f01004a)
                    transaction.setCustomAnimations(com.dorravex.android.R.anim.enter_anim, 17432577, 17432576, com.dorravex.android.R.anim.exit_anim)
                    val fragment: Fragment = FilterPageFragment()
                    fragment.arguments = bundleOf(Pair("CATEGORY_ID", categoryId), Pair("QUERY", query))
                    // replace removes whatever fragment currently sits in that container. Because
                    // the transaction is added to the back stack, a back press restores the
                    // previous fragment and plays the pop animations set above.
                    transaction.replace(2131363050, fragment, null)
                    transaction.addToBackStack("filter_fragment")
                    // commit() only schedules the transaction. It throws IllegalStateException if
                    // called after the activity has saved its state.
                    transaction.commit()
                }
                return Unit
            }

            7 -> {
                // The two pairs are built in a nullable array and spread with a cast into
                // bundleOf. The resulting bundle holds the same CATEGORY_ID and QUERY keys as the
                // filter branch.
                val pairs = arrayOfNulls<Pair<String, String?>>(2)
                val categoryId = p1 as String?
                val query = p2 as String?
                val receiver = this.receiver as Navigator
                val fragment = SortBottomSheetFragment()
                pairs[0] = Pair("CATEGORY_ID", categoryId)
                pairs[1] = Pair("QUERY", query)
                fragment.arguments = bundleOf(*pairs as Array<Pair<String, Any?>>)
                // The sort sheet is always shown as a bottom sheet; unlike the filter branch, no
                // screen-type config is consulted.
                fragment.show(receiver.activity.supportFragmentManager, "sort_fragment")
                return Unit
            }

            // Index 8 was Compose foundation's focusable node reacting to a focus change (pin the
            // container, bring into view, emit Focus/Unfocus interactions), merged into this class
            // by the minifier; it is kept in LambdaDispatcherLibraryCopies.kt and nothing in the app
            // builds it.
            8 -> throw IllegalArgumentException("index $index")

            9 -> {
                val state = p1 as ProductState
                val intValue = (p2 as Number).toInt()
                val receiver = this.receiver as SearchViewModel
                // An update is sent only for a Known quantity with a non-null variationId; any
                // other state makes the call a silent no-op. For example, a Known state with
                // variation id v and p2 = 3 sends (id, v, 3, note, sellingPlanId) to the
                // repository.
                val known = state.basketQuantity as? ProductQuantityState.Known
                if (known != null) {
                    val variationId = known.variationId
                    if (variationId != null) {
                        val id = state.id
                        val note = state.note
                        val known1 = state.basketQuantity as? ProductQuantityState.Known
                        // sellingPlanId may be null and is passed through as is.
                        val sellingPlanId = known1?.sellingPlanId
                        receiver.basketRepository.updateQuantity(
                            id,
                            variationId,
                            intValue,
                            note,
                            sellingPlanId,
                        )
                    }
                }
                return Unit
            }

            // Follows the same rule as index 9, but uses the basket repository of a
            // ProductListViewModel receiver.
            10 -> {
                val state = p1 as ProductState
                val intValue = (p2 as Number).toInt()
                val receiver = this.receiver as ProductListViewModel
                val known = state.basketQuantity as? ProductQuantityState.Known
                if (known != null) {
                    val variationId = known.variationId
                    if (variationId != null) {
                        val id = state.id
                        val note = state.note
                        val known1 = state.basketQuantity as? ProductQuantityState.Known
                        val sellingPlanId = known1?.sellingPlanId
                        receiver.basketRepository.updateQuantity(
                            id,
                            variationId,
                            intValue,
                            note,
                            sellingPlanId,
                        )
                    }
                }
                return Unit
            }

            // The field purpose may be null, but the text must be a non-null String or the cast
            // throws.
            11 -> {
                (this.receiver as AccountDetailsViewModel).updateField(p1 as UserTextFieldPurpose?, p2 as String)
                return Unit
            }

            12 -> {
                (this.receiver as AccountDetailsViewModel).updateField(p1 as UserTextFieldPurpose?, p2 as String)
                return Unit
            }

            // The argument order is the new value first, then the field type.
            14 -> {
                (this.receiver as AddressViewModel).updateAddressField(p1 as String, p2 as AddressFieldType)
                return Unit
            }

            15 -> {
                (this.receiver as AddressViewModel).updateAddressField(p1 as String, p2 as AddressFieldType)
                return Unit
            }

            16 -> {
                (this.receiver as AddressViewModel).updateAddressField(p1 as String, p2 as AddressFieldType)
                return Unit
            }

            17 -> {
                (this.receiver as AddressViewModel).updateAddressField(p1 as String, p2 as AddressFieldType)
                return Unit
            }

            18 -> {
                (this.receiver as AddressViewModel).updateAddressField(p1 as String, p2 as AddressFieldType)
                return Unit
            }

            19 -> {
                (this.receiver as AddressViewModel).updateAddressField(p1 as String, p2 as AddressFieldType)
                return Unit
            }

            20 -> {
                (this.receiver as AddressViewModel).updateAddressField(p1 as String, p2 as AddressFieldType)
                return Unit
            }

            21 -> {
                (this.receiver as AddressViewModel).updateAddressField(p1 as String, p2 as AddressFieldType)
                return Unit
            }

            // Both the group and its value must be non-null.
            22 -> {
                (this.receiver as FilterViewModel).toggleGroupValue(p1 as FilterGroupState, p2 as FilterGroupValueState)
                return Unit
            }

            23 -> {
                (this.receiver as FilterViewModel).toggleGroupValue(p1 as FilterGroupState, p2 as FilterGroupValueState)
                return Unit
            }

            25 -> {
                (this.receiver as ProductPageViewModel).selectOption(p1 as String, p2 as String)
                return Unit
            }

            // Both flags are nullable and forwarded unchanged, so null reaches setFullBleedMode as
            // is.
            26 -> {
                (this.receiver as HomepageFragment).setFullBleedMode(p1 as Boolean?, p2 as Boolean?)
                return Unit
            }

            28 -> {
                val state = p1 as ProductState
                val intValue = (p2 as Number).toInt()
                (this.receiver as ProductQuantityHandler).updateQuantity(state, intValue)
                return Unit
            }

            else -> {
                // Every index not matched above lands here. An unlisted index therefore fails only
                // if the receiver is not a ProductQuantityHandler or the arguments do not cast.
                val state = p1 as ProductState
                val intValue = (p2 as Number).toInt()
                (this.receiver as ProductQuantityHandler).updateQuantity(state, intValue)
                return Unit
            }
        }
    }
}
