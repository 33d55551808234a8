/*
 * Acts as a single Function1 whose branch is picked by caseId. That branch casts both the captured
 * object and p1 to the types it needs, so a mismatched caseId, captured value or argument fails
 * with ClassCastException. Forgot-password results from the login and account recovery screens
 * become coroutines, launched in the view model's scope, that emit success, user-error or failure
 * events; the login branch also logs analytics. Other branches forward text to view models, update
 * Compose or flow state, build blog category grid items from config, combine two throwables, or
 * copy a ViewState with deep link data.
 */
package app.login3

import com.dorravex.android.R

import account.LocaleViewModel
import account.SubmitAccountTextTask
import app.util.event.AddressCallback
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import blog.BlogFragment
import app.blog3.BlogCategoriesView
import app.blog3.ColoredSquareGridItem
import bralevex.BraleVexFragment
import io.reactivex.ObservableEmitter
import blog.ClickHandler
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.appsflyer.AppsFlyerLib
import com.dorsalin.sdk.Dorsalin
import com.dorravex.model.config.BlogCategoryMenuItem
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.shared.UserTextFieldPurpose
import analytics.AdjustEvents
import analytics.AnalyticsEvent
import analytics.FacebookEvents
import analytics.FirebaseEvents
import analytics.ProductAnalytics
import analytics.PushBridge
import app.analytics2.AnalyticsParams
import app.account2.AccountRecoveryViewModel
import app.account2.ResetPasswordErrorEmitter
import app.account2.ResetPasswordFailureEmitter
import app.account2.ResetPasswordSuccessEmitter
import app.account2.emitForgotPasswordEventJob
import exponeaevents.DorsalinEvents
import app.compose.lambda.DisposeAction
import core.SdkInstanceManager
import io.reactivex.exceptions.CompositeException
import events.TrackEventTask
import events.EventProperties
import androidx.compose.ui.unit.IntSize
import checkout.core.ApiResult
import checkout.core.FailureResult
import checkout.core.Mutation
import checkout.core.QuerySuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.DeepLinkData
import navigation.NavigationEvents
import app.product.quantity.QuantityPickerViewModel
import androidx.compose.runtime.MutableFloatState
import tasks.BackgroundJob
import app.startup2.ViewState

// One callback class shared by several screens; caseId selects the behaviour for the captured object.
class LoginCallbacks(
    val captured: Any,
    val caseId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // Login screen's forgot-password result: a success is logged as "forgot_password" to
            // every analytics service that is configured, then routed to an emitter.
            0 -> {
                val result = p1 as ApiResult<*>
                val viewModel = captured as LoginViewModel
                if (result is QuerySuccess<*>) {
                    val analytics = viewModel.analyticsRepository
                    // The null-safe call skips Firebase when no analytics instance is set.
                    FirebaseEvents.firebaseAnalytics?.logEvent("forgot_password", null)
                    // Each service below is gated on its own key or id being non-empty, so an
                    // unconfigured service is skipped silently.
                    if (FacebookEvents.appId.length != 0) {
                        FacebookEvents.logger?.logEvent("forgot_password")
                    }
                    val context = analytics.context
                    if (ProductAnalytics.storedValue.length != 0) {
                        AppsFlyerLib.getInstance().logEvent(context, "forgot_password", HashMap<String, Any>())
                    }
                    if (AnalyticsParams.defaultSource.length != 0) {
                        val map = hashMapOf<String, Any>("data_source" to "app")
                        DorsalinEvents.track(map, Dorsalin, null, "forgot_password")
                    }
                    if (PushBridge.companyId.length != 0) {
                        val properties = EventProperties(14, false)
                        val instance = SdkInstanceManager.defaultInstance
                        // Without a default SDK instance this event is dropped with no error.
                        if (instance != null) {
                            val job = TrackEventTask(instance, context, "forgot_password", properties)
                            // The event is not sent here; it is wrapped in a BackgroundJob named
                            // TRACK_EVENT and handed to the instance's task handler.
                            instance.taskHandler.execute(BackgroundJob("TRACK_EVENT", false, job))
                        }
                    }
                    if (AdjustEvents.adjustKey.length != 0) {
                        Adjust.trackEvent(AdjustEvent(analytics.vennAdjust.adjustAppToken(AnalyticsEvent.FORGOT_PASSWORD)))
                    }
                    // Response-level errors take precedence: when that list is non-empty the
                    // mutation data is never inspected.
                    if (!result.response.errors.isEmpty()) {
                        viewModel.viewModelScope.launch { ForgotPasswordAddressesEmitter(result, viewModel).run() }
                    } else {
                        // The data is cast to a nullable Mutation; when it or its customerRecover
                        // is null, no event is emitted at all.
                        val mutation = result.response.data as Mutation?
                        if (mutation?.customerRecover != null) {
                            val payload = mutation.customerRecover
                            if (payload != null) {
                                // A single customer user error is enough to take the error path;
                                // only an empty list counts as success.
                                if (payload.customerUserErrors.size > 0) {
                                    viewModel.viewModelScope.launch { ForgotPasswordErrorEmitter(viewModel, payload).run() }
                                } else {
                                    viewModel.viewModelScope.launch { ForgotPasswordSuccessEmitter(viewModel).run() }
                                }
                            }
                        }
                    }
                } else {
                    // The result is either a success or a failure; anything else is unexpected.
                    if (result !is FailureResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Failures go to forgotPasswordCoroutine and log no analytics event.
                    viewModel.viewModelScope.launch { forgotPasswordCoroutine(result, viewModel) }
                }
                return Unit
            }
            // Submits the text through SubmitAccountTextTask on the IO dispatcher; launch returns
            // at once, so this branch does not wait for the task.
            1 -> {
                val text = p1 as String
                val viewModel = captured as LocaleViewModel
                val scope = viewModel.viewModelScope
                val io = Dispatchers.IO
                scope.launch(io, block = SubmitAccountTextTask(viewModel, text, null))
                return Unit
            }
            // Forwards the string to the captured two-argument function, tagged as PHONE_NUMBER,
            // and discards that function's result.
            2 -> {
                val address = p1 as String
                (captured as Function2<UserTextFieldPurpose, String, *>).invoke(UserTextFieldPurpose.PHONE_NUMBER, address)
                return Unit
            }
            // This branch always throws, bundling the argument and the captured throwable into one
            // CompositeException, argument first.
            3 -> {
                val e1 = p1 as Throwable
                val e2 = captured as Throwable
                throw CompositeException(e1, e2)
            }
            // Same routing as case 0 but for AccountRecoveryViewModel. It logs no analytics and
            // invokes the ResetPassword emitters directly as suspend functions.
            4 -> {
                val result = p1 as ApiResult<*>
                val viewModel = captured as AccountRecoveryViewModel
                if (result is QuerySuccess<*>) {
                    if (!result.response.errors.isEmpty()) {
                        viewModel.viewModelScope.launch { emitForgotPasswordEventJob(viewModel, result) }
                    } else {
                        val mutation = result.response.data as Mutation?
                        if (mutation?.customerRecover != null) {
                            val payload = mutation.customerRecover
                            if (payload != null) {
                                if (payload.customerUserErrors.size > 0) {
                                    viewModel.viewModelScope.launch { ResetPasswordErrorEmitter(viewModel, payload)() }
                                } else {
                                    viewModel.viewModelScope.launch { ResetPasswordSuccessEmitter(viewModel)() }
                                }
                            }
                        }
                    }
                } else {
                    if (result !is FailureResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Every FailureResult goes to ResetPasswordFailureEmitter along with the
                    // result itself.
                    viewModel.viewModelScope.launch { ResetPasswordFailureEmitter(viewModel, result)() }
                }
                return Unit
            }
            // Ignores p1 and only tells the navigation host about an error.
            5 -> {
                val receiver: NavigationEvents = captured as NavigationEvents
                receiver.host.onError()
                return Unit
            }
            // The category is selected on the fragment's delegate before dismissing, and the
            // branch returns whatever dismiss returns.
            6 -> {
                val tags = p1 as BlogCategoryTags
                val f = captured as BraleVexFragment
                f.viewModelDelegate.selectCategory(tags)
                return f.dismiss()
            }
            // Integer.parseInt throws NumberFormatException for non-numeric text. For example, "3"
            // sets selectedQuantity to 3 through an atomic update of the state flow.
            7 -> {
                val viewModel = captured as QuantityPickerViewModel
                val text = p1 as String
                val quantity = Integer.parseInt(text)
                viewModel.state.update { it.copy(selectedQuantity = quantity) }
                return Unit
            }
            // Stores half the measured width as a float; for example, a width of 300 gives 150.0f.
            8 -> {
                // The width is kept in the upper 32 bits of the packed value.
                val newValue = (p1 as IntSize).width.toFloat() / 2.0f
                (captured as MutableFloatState).floatValue = newValue
                return Unit
            }
            // Ignores p1 and returns a DisposeAction around the captured player instead of Unit.
            9 -> {
                val receiver: ExoPlayer = captured as ExoPlayer
                return DisposeAction(receiver, 14)
            }
            // Builds the blog category grid from blogCategoryMenu, falling back to
            // blogCategoryTags when the menu is null; when both are null the view's items are left
            // as they were.
            10 -> {
                val b = p1 as BlogCategoriesView
                val r = captured as BlogFragment
                // Colours and images are matched to categories by position, and getOrNull yields
                // null past the end of a theme list. For example, three menu items with two
                // colours leave the third tile without a colour.
                val blogCategoryMenu: List<ColoredSquareGridItem>? = if (r.vennConfig.getInfoConfig().blogCategoryMenu != null) {
                    val list = r.vennConfig.getInfoConfig().blogCategoryMenu!!
                    val tagImages = r.vennConfig.getThemeConfig().blogCategoryImages
                    val router = r.router
                    var items: List<ColoredSquareGridItem> = list.mapIndexed { index, item: BlogCategoryMenuItem ->
                        val color = r.vennConfig.getThemeConfig().blogCategoryColours.getOrNull(index)
                        val iconUri = tagImages?.getOrNull(index)
                        ColoredSquareGridItem(color?.color, item.name, ClickHandler(8, router, item), iconUri)
                    }
                    // The optional "all" tile takes the colour at index list.size, one past the
                    // last category, and the last configured image. It is prepended, so it appears
                    // first.
                    if (r.vennConfig.getInfoConfig().blogAllCategory) {
                        val color2 = r.vennConfig.getThemeConfig().blogCategoryColours.getOrNull(list.size)
                        val images = r.vennConfig.getThemeConfig().blogCategoryImages
                        val last = images?.last()
                        val title = r.requireContext().getString(R.string.blog_category_all_your_favourite)
                        items = listOf(ColoredSquareGridItem(color2?.color, title, ClickHandler(router, 1), last)) + items
                    }
                    items
                } else {
                    val list2 = r.vennConfig.getInfoConfig().blogCategoryTags
                    if (list2 != null) {
                        val router2 = r.router
                        var items2: List<ColoredSquareGridItem> = list2.mapIndexed { index, tags: BlogCategoryTags ->
                            val color = r.vennConfig.getThemeConfig().blogCategoryColours.getOrNull(index)
                            val tagImages2 = r.vennConfig.getThemeConfig().blogCategoryImages
                            val iconUri = tagImages2?.getOrNull(index)
                            val title = tags.title ?: ""
                            ColoredSquareGridItem(color?.color, title, ClickHandler(7, router2, tags), iconUri)
                        }
                        // Same "all" tile rule as for the menu path, using the tag count as the
                        // colour index.
                        if (r.vennConfig.getInfoConfig().blogAllCategory) {
                            val color3 = r.vennConfig.getThemeConfig().blogCategoryColours.getOrNull(list2.size)
                            val images2 = r.vennConfig.getThemeConfig().blogCategoryImages
                            val last2 = images2?.last()
                            val title = r.requireContext().getString(R.string.blog_category_all_your_favourite)
                            items2 = listOf(ColoredSquareGridItem(color3?.color, title, ClickHandler(router2, 0), last2)) + items2
                        }
                        items2
                    } else {
                        null
                    }
                }
                // setItems is called only when one of the two config lists was present.
                if (blogCategoryMenu != null) {
                    b.setItems(blogCategoryMenu)
                }
                return Unit
            }
            // Bridges a forgot-password result into an Rx emitter. Success emits one Unit; a
            // failure signals onError with a RuntimeException carrying the failure's message.
            // onComplete is never called here.
            11 -> {
                val result = p1 as ApiResult<*>
                val holder = captured as ObservableEmitter<Unit>
                if (result is QuerySuccess<*>) {
                    holder.onNext(Unit)
                } else {
                    if (result !is FailureResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    holder.onError(RuntimeException("forgot password graph call result was a failure: " + result.error.message))
                }
                return Unit
            }
            else -> {
                // Any other caseId treats p1 as a ViewState and returns a copy whose deeplinkData
                // wraps the captured DeepLinkData in an AddressCallback.
                val vs = p1 as ViewState
                val deepLink = captured as DeepLinkData
                return vs.copy(deeplinkData = AddressCallback(deepLink))
            }
        }
    }
}
