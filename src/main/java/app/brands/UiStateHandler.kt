package app.brands

import androidx.compose.runtime.Composer

import app.login3.CreateCustomerCoroutine
import app.login3.CustomerErrorsCoroutine
import app.login3.LoginViewModel
import app.login3.SignupErrorsCoroutine
import app.login3.SignupStarter
import android.content.Context
import app.basket.BrandsViewState
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.basket.CheckBoxStatus
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import grid.GridKeyLambda
import app.dordatec.support.CommonHelpers
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState
import app.ui.interop.CallbackLambda
import listeners.StoreItemHandler
import listeners.StoreItemListener
import app.search.ui.ListItemRenderer
import app.compose.product.ListIndexLambda
import n0.X_2
import n0.Z_2
import Op.C_2
import Op.D_2
import Op.E_2
import Op.k0_2
import prefs.PreferenceUtils
import app.search.ViewState
import stores.StoreSelectionState
import timber.log.Timber
import utils.AppUtils

/**
 * One lambda class handles several kinds of callback. The secondary constructors reorder their
 * arguments into the generic fields, so each when branch must cast the fields in that kind's own
 * order.
 */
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
     * For kind 3, mapHolder goes to owner, compositionContext to data, mapController to theme,
     * updateJob to state and coroutineScope to scope.
     */
    constructor(
        coroutineScope: C_2,
        mapHolder: Q9.V_2,
        compositionContext: n0.m,
        mapController: Q9.r_2,
        updateJob: Z_2,
        updateBlock: Z_2,
    ) : this(mapHolder, compositionContext, mapController, updateJob, coroutineScope, updateBlock, 3)

    constructor(
        items: List<*>,
        labelTheme: LabelTheme,
        listTheme: ListTheme,
        separatorTheme: ListSeparatorTheme,
        onItemClick: Function1<*, *>,
        onItemAction: Function1<*, *>,
    ) : this(labelTheme, items, listTheme, separatorTheme, onItemClick, onItemAction, 2)

    constructor(
        locations: List<*>,
        onLocationClick: Function1<*, *>,
        storeLocationsTheme: StoreLocationsTheme,
        selectionState: StoreSelectionState,
        itemListener: StoreItemListener,
        itemHandler: StoreItemHandler,
    ) : this(onLocationClick, locations, storeLocationsTheme, selectionState, itemListener, itemHandler, 4)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The low 32 bits of the packed value are reinterpreted as float bits. For
                // example, 0x42C80000 gives 100f.
                val offsetY = Float.fromBits(((p1 as G0.b_2).a and 0xffffffffL).toInt())
                val selectedIndex = state as X_2
                val current = (selectedIndex as n0.e0_2).w()
                val onIndexChange = ScrollOffsetListener(selectedIndex, 0)
                val scrollAction = ScrollToItemAction(scope as C_2, extra as R.B_2, 0)
                CommonHelpers.handleIndexDrag(
                    owner as BrandsViewState,
                    data as List<*>,
                    theme as y0.t_2,
                    offsetY,
                    current,
                    onIndexChange,
                    scrollAction,
                )
            }

            1 -> {
                val listScope = p1 as R.t_2
                val category = (owner as ViewState).category
                // A null category yields an empty list, so the list scope receives a count of 0.
                val children: List<*> = category?.children ?: emptyList<Any?>()
                val size = children.size
                val contentTypes = ListIndexLambda(children, 4)
                val renderer = ListItemRenderer(
                    children,
                    data as ShopTheme,
                    theme as ListTheme,
                    state as Function1<*, *>,
                    scope as Z_2,
                    extra as Z_2,
                )
                (listScope as R.g_2).q(size, null, contentTypes, v0.b_2(renderer, true, -1091073711))
            }

            2 -> {
                val gridScope = p1 as S.j_2
                val keyLambda = GridKeyLambda(0.toByte(), 8)
                val items = data as List<*>
                val size = items.size
                val keys = CallbackLambda(26, keyLambda, items)
                val contentTypes = ListIndexLambda(items, 6)
                val renderer = ListItemRenderer(
                    items,
                    owner as LabelTheme,
                    theme as ListTheme,
                    state as ListSeparatorTheme,
                    scope as Function1<*, *>,
                    extra as Function1<*, *>,
                )
                val itemContent = v0.b_2(renderer, true, 1229287273)
                val span = S.i_2.b
                gridScope.d.a(size, S.h_2(keys, span, contentTypes, itemContent))
            }

            3 -> {
                val mapView = p1 as b8.b_2
                val updateJob = state as Z_2
                // A job is launched only when none is stored in updateJob. Repeated calls
                // therefore do not start a second updater while the first is recorded.
                if ((updateJob.value as k0_2?) == null) {
                    val updateBlock = (extra as Z_2).value as Function2<*, *, *>
                    val start = D_2.UNDISPATCHED
                    val updater = Q9.n_2(mapView, theme as Q9.r_2, data as n0.m, owner as Q9.V_2, updateBlock, null)
                    updateJob.value = E_2.B(scope as C_2, null, start, updater, 1)
                }
            }

            4 -> {
                val listScope = p1 as R.t_2
                val locations = data as List<*>
                val size = locations.size
                val contentTypes = ListIndexLambda(locations, 11)
                val renderer = ListItemRenderer(
                    locations,
                    owner as Function1<*, *>,
                    theme as StoreLocationsTheme,
                    state as StoreSelectionState,
                    scope as StoreItemListener,
                    extra as StoreItemHandler,
                )
                (listScope as R.g_2).q(size, null, contentTypes, v0.b_2(renderer, true, -1091073711))
            }

            5 -> {
                val granted = p1 as Boolean
                return CameraInputButtonKt.b(
                    owner as CameraInputType,
                    data as Context,
                    theme as String,
                    state as f.j_2,
                    scope as Z_2,
                    extra as Z_2,
                    granted,
                )
            }

            6 -> {
                val speechState = p1 as SpeechRecognizerState.SpeechState
                return MessageComposerKt.n(
                    owner as Function1<*, *>,
                    data as app.ui.view.U0_2,
                    theme as Function1<*, *>,
                    state as Z_2,
                    scope as Z_2,
                    extra as Z_2,
                    speechState,
                )
            }

            else -> {
                val result = p1 as dc.c_2
                val viewModel = owner as LoginViewModel
                // Only dc.b_2 carries a response. dc.a_2 starts the signup path, and any other
                // result throws.
                if (result is dc.b_2) {
                    val response = result.a.a
                    val customer = ((response as dc.e0_2?)?.a("customerCreate") as checkout.core.E_2?)?.a("customer") as dc.z_2?
                    val errors = ((response as dc.e0_2?)?.a("customerCreate") as checkout.core.E_2?)
                        ?.a("customerUserErrors") as List<*>?
                    if (errors != null) {
                        val errorCount = (((response as dc.e0_2?)?.a("customerCreate") as checkout.core.E_2?)
                            ?.a("customerUserErrors") as List<*>?)?.size
                        // This !! cannot fail, because errors was already non-null. An empty error
                        // list falls through to the customer check.
                        if (errorCount!! > 0) {
                            E_2.B(androidx.lifecycle.e0_2.j(viewModel), null, null, CustomerErrorsCoroutine(result, null, viewModel), 3)
                            return Unit
                        }
                    }
                    // The customer id and email are written to preferences before the create
                    // coroutine is launched.
                    if (customer != null) {
                        val rawId = (customer.a("id") as jc.c_2).a
                        val customerId = AppUtils.parseId(rawId)
                        Timber.i(io.sentry.d_2.i("Saving new customer ", customerId, " to the preferences and platform"))
                        PreferenceUtils.putString(viewModel.preferences.store, "customerId", customerId)
                        val email = customer.a("email") as String?
                        PreferenceUtils.putString(viewModel.preferences.store, "username", email)
                        val viewModelScope = androidx.lifecycle.e0_2.j(viewModel)
                        E_2.B(
                            viewModelScope,
                            Xp.d_2.b,
                            null,
                            CreateCustomerCoroutine(
                                viewModel,
                                data as UserTextFieldInputData,
                                theme as UserTextFieldInputData,
                                state as UserTextFieldInputData,
                                scope as CheckBoxStatus,
                                extra as CheckBoxStatus,
                                null,
                            ),
                            2,
                        )
                    } else {
                        // A response with neither errors nor a customer is treated as a signup
                        // error.
                        E_2.B(androidx.lifecycle.e0_2.j(viewModel), null, null, SignupErrorsCoroutine(result, null, viewModel), 3)
                    }
                } else {
                    if (result !is dc.a_2) {
                        throw go.Composer(0)
                    }
                    E_2.B(androidx.lifecycle.e0_2.j(viewModel), null, null, SignupStarter(result, null, viewModel), 3)
                }
            }
        }
        return Unit
    }
}
