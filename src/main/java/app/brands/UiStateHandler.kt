/*
 * Handles a single argument in one of several ways chosen by kind, with six untyped slots whose
 * meaning depends on that kind. Kind 0 turns a scroll offset into an update of the selected brand
 * header. Kinds 1, 2 and 4 fill lazy lists or a lazy grid with rows drawn by ListItemRenderer.
 * Kind 7, together with any unlisted kind, reacts to the signup API result. The secondary
 * constructors set kinds 7, 2 and 4 and place their arguments into the slots in the order each
 * branch casts them; the primary constructor takes the slots and kind directly.
 */
package app.brands

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.dorravex.model.api.Category
import kotlinx.coroutines.CoroutineScope

import app.login3.createCustomerCoroutine
import app.login3.customerErrorsCoroutine
import app.login3.LoginViewModel
import app.login3.signupErrorsCoroutine
import app.json.JsonValues
import checkout.core.ApiResult
import checkout.core.CustomerCreatePayload
import checkout.core.FailureResult
import checkout.core.Mutation
import checkout.core.QuerySuccess
import storage.PreferenceStore
import app.login3.SignupStarter
import app.basket.BrandsViewState
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.basket.CheckBoxStatus
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import app.dordatec.support.CommonHelpers
import app.store.locations.StoreLocationSuccess
import app.store.locations.StoreLocatorViewModel
import app.search.ui.ListItemRenderer
import app.compose.product.ListIndexLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.search.ViewState
import app.navigation.VennNavigator
import timber.log.Timber
import util.AppUtils
import app.util.IdConverter

class UiStateHandler(
    val owner: Any?,
    val data: Any?,
    val theme: Any?,
    val state: Any?,
    val scope: Any?,
    val extra: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * For kind 7 (the signup result of [LoginViewModel]), the view model goes to owner and the
     * three text fields and two marketing check boxes follow in order.
     */
    constructor(
        viewModel: LoginViewModel,
        firstNameField: UserTextFieldInputData?,
        lastNameField: UserTextFieldInputData?,
        phoneNumberField: UserTextFieldInputData?,
        marketingCheckBox: CheckBoxStatus?,
        loyaltyMarketingCheckBox: CheckBoxStatus?,
    ) : this(viewModel, firstNameField, lastNameField, phoneNumberField, marketingCheckBox, loyaltyMarketingCheckBox, 7)

    /**
     * Kind 2 swaps the first two arguments, placing the label theme in owner and the items in
     * data, as the grid branch reads them.
     */
    constructor(
        items: List<*>,
        labelTheme: LabelTheme,
        listTheme: ListTheme,
        separatorTheme: ListSeparatorTheme,
        onItemClick: Function1<*, *>,
        onItemAction: Function1<*, *>,
    ) : this(labelTheme, items, listTheme, separatorTheme, onItemClick, onItemAction, 2)

    /**
     * Kind 4 also swaps them: the location click callback goes to owner and the locations go to
     * data.
     */
    constructor(
        locations: List<*>,
        onLocationClick: Function1<*, *>,
        storeLocationsTheme: StoreLocationsTheme,
        selectionState: VennNavigator,
        itemListener: StoreLocatorViewModel,
        itemHandler: StoreLocationSuccess,
    ) : this(onLocationClick, locations, storeLocationsTheme, selectionState, itemListener, itemHandler, 4)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val offsetY = (p1 as Offset).y
                // state holds the selected header index here, and current is its value before this
                // offset is applied.
                val selectedIndex = state as MutableIntState
                val current = selectedIndex.intValue
                // A kind 0 listener writes whatever Int it receives back into selectedIndex, so
                // the helper's index change lands in the same state.
                val onIndexChange = ScrollOffsetListener(selectedIndex, 0)
                val scrollAction = DispatchAction(scope as CoroutineScope, extra as LazyListState, 0)
                // For kind 0, owner is the brands view state, data is the brand list and theme is
                // a map from Int to Float, all read alongside the offset.
                CommonHelpers.updateSelectedBrandHeader(
                    owner as BrandsViewState,
                    data as List<BrandItem>,
                    theme as Map<Int, Float>,
                    offsetY,
                    current,
                    onIndexChange as (Int) -> Unit,
                    scrollAction as (Int) -> Unit,
                )
            }

            1 -> {
                val listScope = p1 as LazyListScope
                val category = (owner as ViewState).selectedCategory
                // With no selected category or no children, size is 0 and no items are added.
                val children: List<*> = category?.children ?: emptyList<Any?>()
                val size = children.size
                val contentTypes = ListIndexLambda(children, 4)
                val renderer = ListItemRenderer(
                    children,
                    data as ShopTheme,
                    theme as ListTheme,
                    state as Function1<*, *>,
                    scope as MutableState<Category?>,
                    extra as MutableState<Category?>,
                )
                // Items get no key, so they are identified by position; each index is forwarded
                // with its item scope to the renderer.
                listScope.items(size, null, contentTypes) { index -> renderer.invoke(this, index) }
            }

            2 -> {
                val gridScope = p1 as LazyGridScope
                val items = data as List<*>
                val size = items.size
                // Each cell is keyed by its category's id.
                val keys = { index: Int -> (items[index] as Category).id }
                val contentTypes = ListIndexLambda(items, 6)
                val renderer = ListItemRenderer(
                    items,
                    owner as LabelTheme,
                    theme as ListTheme,
                    state as ListSeparatorTheme,
                    scope as Function1<*, *>,
                    extra as Function1<*, *>,
                )
                // No span: each item takes the grid's default span of one cell.
                gridScope.items(size, keys, null, contentTypes) { index -> renderer.invoke(this, index) }
            }

            // Kind 3 (the maps library's map updater) and kinds 5 and 6 (the chat SDK's composer
            // camera and speech callbacks) are library internals, kept in
            // UiStateHandlerLibraryCopies.kt (out of the build): nothing in the app builds them.
            3, 5, 6 -> throw IllegalArgumentException("kind $kind")

            4 -> {
                val listScope = p1 as LazyListScope
                val locations = data as List<*>
                val size = locations.size
                // Each location row is given no key and is drawn by the renderer with the click
                // callback, theme, navigator, view model and success state.
                val contentTypes = ListIndexLambda(locations, 11)
                val renderer = ListItemRenderer(
                    locations,
                    owner as Function1<*, *>,
                    theme as StoreLocationsTheme,
                    state as VennNavigator,
                    scope as StoreLocatorViewModel,
                    extra as StoreLocationSuccess,
                )
                listScope.items(size, null, contentTypes) { index -> renderer.invoke(this, index) }
            }

            else -> {
                // Signup result handling for kind 7 and every kind not listed above.
                val result = p1 as ApiResult<*>
                val viewModel = owner as LoginViewModel
                // Only QuerySuccess carries a response. FailureResult starts the signup path, and any other
                // result throws.
                if (result is QuerySuccess<*>) {
                    val response = result.response.data
                    // Customer and errors are both read from the customerCreate payload; null
                    // response data makes both null.
                    val customer = ((response as Mutation?)?.get("customerCreate") as CustomerCreatePayload?)?.get("customer") as JsonValues?
                    val errors = ((response as Mutation?)?.get("customerCreate") as CustomerCreatePayload?)
                        ?.get("customerUserErrors") as List<*>?
                    if (errors != null) {
                        val errorCount = (((response as Mutation?)?.get("customerCreate") as CustomerCreatePayload?)
                            ?.get("customerUserErrors") as List<*>?)?.size
                        // Any user error wins: with two errors the error coroutine starts and the
                        // handler returns even if a customer is present, while an empty list falls
                        // through to the customer check.
                        if (errorCount!! > 0) {
                            viewModel.viewModelScope.launch { customerErrorsCoroutine(result, viewModel) }
                            return Unit
                        }
                    }
                    if (customer != null) {
                        val rawId = customer.get("id").toString()
                        // The raw id is converted by IdConverter before being logged and stored.
                        val customerId = IdConverter.convert(rawId)
                        Timber.i("Saving new customer " + customerId + " to the preferences and platform")
                        // The id is saved under customerId and the email under username in the
                        // view model's preferences before the remote create runs.
                        PreferenceStore.putString(viewModel.shopifySharedPreferences.preferences, "customerId", customerId)
                        val email = customer.get("email") as String?
                        PreferenceStore.putString(viewModel.shopifySharedPreferences.preferences, "username", email)
                        // The create call runs on the IO dispatcher and receives the kind 7 slots
                        // in order: the first name, last name and phone fields, then the marketing
                        // and loyalty marketing check boxes.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            createCustomerCoroutine(
                                viewModel,
                                data as UserTextFieldInputData?,
                                theme as UserTextFieldInputData?,
                                state as UserTextFieldInputData?,
                                scope as CheckBoxStatus?,
                                extra as CheckBoxStatus?,
                            )
                        }
                    } else {
                        // Reached when there are no user errors and no customer in the payload.
                        viewModel.viewModelScope.launch { signupErrorsCoroutine(result, viewModel) }
                    }
                } else {
                    if (result !is FailureResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A failed request hands the failure result to SignupStarter.
                    viewModel.viewModelScope.launch { SignupStarter(viewModel, result).start() }
                }
            }
        }
        // Every branch that does not throw returns Unit.
        return Unit
    }
}
